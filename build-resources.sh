#!/bin/sh
# Run by the build (generate-sources): unpacks the AARs that Maven copied into target/aar, puts
# their classes where javac (main) and the tests (test) find them, and runs Debian's aapt on the
# manifest, the app's and the AARs' resources and the assets. It writes the R classes that the
# committed ones don't cover, the resources apk and Robolectric's test_config.properties.
set -e
cd "$(dirname "$0")"
top=$PWD
t=$top/target
res="-S src/main/res"
packages=""
for scope in main test; do
    classes=$t/classes
    [ $scope = test ] && classes=$t/test-classes
    mkdir -p "$classes"
    for aar in "$t"/aar/$scope/*.aar; do
        [ -f "$aar" ] || continue
        dir=$t/aar/unpacked/$(basename "$aar" .aar)
        rm -rf "$dir"
        mkdir -p "$dir"
        unzip -qo "$aar" -d "$dir"
        [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$classes"
        if [ $scope = main ]; then
            [ -d "$dir/res" ] && res="$res -S $dir/res"
            package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
            packages="$packages${packages:+:}$package"
        fi
    done
done

rm -rf "$t/generated-sources/r"
mkdir -p "$t/generated-sources/r"
aapt package -f -m --auto-add-overlay \
    -M src/main/AndroidManifest.xml $res -A src/main/assets \
    -I /usr/share/android-framework-res/framework-res.apk \
    --custom-package com.example.sajid.generalphsiology --extra-packages "$packages" \
    -J "$t/generated-sources/r" -F "$t/resources.ap_"

config=$t/test-classes/com/android/tools
mkdir -p "$config"
cat > "$config/test_config.properties" <<END
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_merged_assets=$top/src/main/assets
android_resource_apk=$t/resources.ap_
END

package garnora.generalphsiology;

/**
 * One list row: the title it shows and the link it passes on (the chapter, for a topic row).
 */
public class Model {

    private final String title;
    private final String link;

    /**
     * Neither value is checked, so a null title or link passes straight through to the getters.
     */
    public Model(String title, String link) {
        this.title = title;
        this.link = link;
    }

    public String getTitle() {
        return title;
    }

    public String getLink() {
        return link;
    }
}

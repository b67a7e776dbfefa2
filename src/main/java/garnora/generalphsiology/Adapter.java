package garnora.generalphsiology;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Top-level list adapter. A row click loads the string array for that chapter and opens
 * ChapterListActivity, sometimes after an interstitial ad first.
 */
public class Adapter extends RecyclerView.Adapter<Adapter.viewHolder> {
    Context context;
    List<Model> notesList;
    private Handler handler = new Handler();
    private Runnable runnable;
    /**
     * One dialog instance per adapter. It is shown through the hosting activity's fragment
     * manager, so the context must be an AppCompatActivity.
     */
    final DialogFragment loadingAd = InterstitialAdsFragment.getInstance();
    String[] title;
    String[] titleArray;

    public Adapter(Context context, List<Model> notesList) {
        this.context = context;
        this.notesList = notesList;
    }

    @NonNull
    @Override
    public viewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.main_custom, parent, false);
        return new viewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull viewHolder holder, int position) {
        holder.tvQuestion.setText(notesList.get(position).getTitle());
        holder.tvQuestionNo.setText(String.valueOf(position + 1));

        holder.itemView.setOnClickListener(view -> {
            String title = notesList.get(position).getTitle();

            // Only positions 0 to 4 have a case. A click on any later row does nothing, so
            // main_list and these cases must stay in the same order.
            switch (position) {
                case 0:
                    titleArray = context.getResources().getStringArray(R.array.cell);
                    sendData(titleArray, title);

                    break;

                case 1:
                    titleArray = context.getResources().getStringArray(R.array.cell_junctions);
                    sendData(titleArray, title);
                    break;

                case 2:
                    titleArray = context.getResources().getStringArray(R.array.transport_through_cell_membrane);
                    sendData(titleArray, title);

                    break;

                case 3:
                    titleArray = context.getResources().getStringArray(R.array.homeostasis);
                    sendData(titleArray, title);
                    break;

                case 4:
                    titleArray = context.getResources().getStringArray(R.array.acid_base_balance);
                    sendData(titleArray, title);

                    break;
            }

        });

    }


    @Override
    public int getItemCount() {
        return notesList.size();
    }

    public class viewHolder extends RecyclerView.ViewHolder {

        TextView tvQuestion, tvQuestionNo;

        public viewHolder(@NonNull View itemView) {
            super(itemView);
            tvQuestion = itemView.findViewById(R.id.tv_title);
            tvQuestionNo = itemView.findViewById(R.id.tv_chapter_no);
        }
    }

    /**
     * The ad is shown only when online and adsCount is 0. Otherwise the count advances and wraps
     * at 3, so one click in three shows an ad: 0 shows, 1 and 2 open directly, 3 resets to 0.
     */
    private void sendData(String[] titleArray, String title) {
        if (Constents.internetAvailable) {
            if (Constents.adsCount == 0) {
                // A second tap while the dialog is up waits for the same ad. showNow adds the
                // dialog at once, so that tap finds it. The cast fails if the adapter was built
                // with a non-activity context.
                if (loadingAd.isAdded()) return;
                loadingAd.showNow(((AppCompatActivity) context).getSupportFragmentManager(), "Ad is Loading...");
                checkAds(titleArray, title);
            } else {
                Constents.adsCount++;
                if (Constents.adsCount == 3) Constents.adsCount = 0;
                Intent intent = new Intent(context, ChapterListActivity.class);
                intent.putExtra("array", titleArray);
                intent.putExtra("title", title);
                context.startActivity(intent);
            }
        } else {
            Intent intent = new Intent(context, ChapterListActivity.class);
            intent.putExtra("array", titleArray);
            intent.putExtra("title", title);
            context.startActivity(intent);
        }
    }

    /**
     * Polls every millisecond on the main thread until the fragment reports that its ad ended,
     * closed or failed, through loadedAdsDismiss. The poll ends without opening anything once the
     * dialog is gone otherwise, cancelled or left with its screen.
     */
    private void checkAds(String[] titleArray, String title) {

        // this method is waiting for google ads callback for close or dismiss of ads
        runnable = () -> {
            if (Constents.loadedAdsDismiss) {
                // Clears the flag before starting the activity so that the next ad cycle waits for
                // its own dismiss.
                handler.removeCallbacks(runnable);
                loadingAd.dismiss();
                Constents.loadedAdsDismiss = false;
                Constents.adsCount++;
                Intent intent = new Intent(context, ChapterListActivity.class);
                intent.putExtra("array", titleArray);
                intent.putExtra("title", title);
                context.startActivity(intent);
            } else if (loadingAd.isAdded()) {
                handler.postDelayed(runnable, 1);
            }
        };

        // this post runnable runs the method again and again until ads fragment is not closed.
        handler.post(runnable);
    }
}

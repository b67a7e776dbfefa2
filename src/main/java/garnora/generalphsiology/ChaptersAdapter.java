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
 * Second-level list adapter. It uses the same one-in-three ad rule and the same shared counter as
 * Adapter, so clicks on both screens count toward the same cycle.
 */
public class ChaptersAdapter extends RecyclerView.Adapter<ChaptersAdapter.viewHolder> {
    Context context;
    List<Model> notesList;

    private Handler handler = new Handler();
    private Runnable runnable;
    final DialogFragment loadingAd = InterstitialAdsFragment.getInstance();


    public ChaptersAdapter(Context context, List<Model> notesList) {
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

        // The lambda captures the bind-time position. If rows were inserted or removed without a
        // rebind, a click would read a stale index.
        holder.itemView.setOnClickListener(view -> {
            String title = notesList.get(position).getTitle();
            String link = notesList.get(position).getLink();
            sendData(title, link);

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
     * Online with adsCount 0 shows the ad and waits for it. Otherwise the count advances and wraps
     * at 3. Offline always navigates without touching the count.
     */
    private void sendData(String title, String link) {

        if (Constents.internetAvailable) {
            if (Constents.adsCount == 0) {
                // A second tap while the dialog is up waits for the same ad; showNow adds the
                // dialog at once, so that tap finds it.
                if (loadingAd.isAdded()) return;
                loadingAd.showNow(((AppCompatActivity) context).getSupportFragmentManager(), "Ad is Loading...");
                checkAds(title, link);
            } else {
                Constents.adsCount++;
                if (Constents.adsCount == 3) Constents.adsCount = 0;
                Intent intent = new Intent(context, WebviewActivity.class);
                intent.putExtra("title", title);
                intent.putExtra("link", link);
                context.startActivity(intent);
            }
        } else {
            Intent intent = new Intent(context, WebviewActivity.class);
            intent.putExtra("title", title);
            intent.putExtra("link", link);
            context.startActivity(intent);
        }
    }

    /**
     * Reposts itself at a 1 ms delay until loadedAdsDismiss turns true, which the fragment sets
     * however its ad ends, closed or failed. It stops without opening anything once the dialog is
     * gone otherwise, cancelled or left with its screen.
     */
    private void checkAds(String title, String link) {

        // this method is waiting for google ads callback for close or dismiss of ads
        runnable = () -> {
            if (Constents.loadedAdsDismiss) {
                handler.removeCallbacks(runnable);
                loadingAd.dismiss();
                Constents.loadedAdsDismiss = false;
                Constents.adsCount++;

                Intent intent = new Intent(context, WebviewActivity.class);
                intent.putExtra("title", title);
                intent.putExtra("link", link);
                context.startActivity(intent);
            } else {
                // Re-reads the runnable field, so a later checkAds call on this adapter replaces
                // the runnable being polled.
                if (loadingAd.isAdded()) handler.postDelayed(runnable, 1);
            }
        };

        // this post runnable runs the method again and again until ads fragment is not closed.
        handler.post(runnable);
    }
}

// Stand-in for the rate-us library's OK listener (not served here): enough stars lead to the "rate us on Google Play" step, fewer thank and close.
package m.a;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

public class d_2 implements View.OnClickListener {
    final int threshold;
    final Activity activity;
    final String thanks, rateMessage, laterText;
    final Dialog dialog;
    final TextView content, conSpan;
    final View starsBar;
    final Button never, later;
    final ImageView googlePlay;

    public d_2(int threshold, Activity activity, String thanks, Dialog dialog, TextView title, TextView content, View starsBar,
               Button never, TextView conSpan, ImageView googlePlay, String rateMessage, Button later, String laterText, Object last) {
        this.threshold = threshold;
        this.activity = activity;
        this.thanks = thanks;
        this.dialog = dialog;
        this.content = content;
        this.starsBar = starsBar;
        this.never = never;
        this.conSpan = conSpan;
        this.googlePlay = googlePlay;
        this.rateMessage = rateMessage;
        this.later = later;
        this.laterText = laterText;
    }

    @Override
    public void onClick(View ok) {
        if (g_2.a < threshold) {
            Toast.makeText(activity, thanks, Toast.LENGTH_SHORT).show();
            dialog.dismiss();
            return;
        }
        starsBar.setVisibility(View.GONE);
        never.setVisibility(View.GONE);
        ok.setVisibility(View.GONE);
        content.setText(rateMessage);
        later.setText(laterText);
        SpannableString link = new SpannableString("Google Play");
        link.setSpan(new UnderlineSpan(), 0, link.length(), 0);
        conSpan.setText(link);
        conSpan.setVisibility(View.VISIBLE);
        googlePlay.setVisibility(View.VISIBLE);
        View.OnClickListener openStore = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String id = activity.getPackageName();
                try {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + id)));
                } catch (ActivityNotFoundException e) {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + id)));
                }
            }
        };
        conSpan.setOnClickListener(openStore);
        googlePlay.setOnClickListener(openStore);
    }
}

// Stand-in for the AID ad SDK's controller, which is not rebuilt here: showDialog shows a plain dialog with a
// placeholder ad; the exit dialog's quit button calls dialogQuitButtonWasClicked for the caller to act on.
package jp.co.fullspeed.aid;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public class AdController {
    private static final String TAG = "AdController";

    public enum CreativeStyle { POPUP_IMAGE, PLAIN_TEXT }

    public enum DialogType { ON_DEMAND, ON_EXIT }

    private final String mediaCode;
    private final Activity activity;
    private CreativeStyle creativeStyle = CreativeStyle.POPUP_IMAGE;
    private AlertDialog dialog = null;

    public AdController(String mediaCode, Activity activity) {
        this.mediaCode = mediaCode;
        this.activity = activity;
    }

    protected void dialogQuitButtonWasClicked(Dialog dialog, View view) {
        Log.i(TAG, "quit button clicked");
    }

    public void setCreativeStyle(CreativeStyle creativeStyle) {
        this.creativeStyle = creativeStyle;
    }

    public void startPreloading() {
        Log.i(TAG, "startPreloading " + mediaCode);
    }

    public void stopPreloading() {
        Log.i(TAG, "stopPreloading " + mediaCode);
    }

    public boolean isDialogShown() {
        return dialog != null && dialog.isShowing();
    }

    public void showDialog(DialogType type) {
        Log.i(TAG, "showDialog " + type + " " + mediaCode + " " + creativeStyle);
        TextView box = new TextView(activity);
        box.setText("AD");
        box.setTextSize(creativeStyle == CreativeStyle.POPUP_IMAGE ? 24 : 16);
        box.setTextColor(Color.WHITE);
        box.setGravity(Gravity.CENTER);
        box.setBackgroundColor(0xFF2E7D32);
        box.setMinHeight((int) ((creativeStyle == CreativeStyle.POPUP_IMAGE ? 250 : 50)
            * activity.getResources().getDisplayMetrics().density));
        AlertDialog.Builder builder = new AlertDialog.Builder(activity).setView(box).setNegativeButton("Close", null);
        if (type == DialogType.ON_EXIT) {
            builder.setPositiveButton("Quit", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface d, int which) {
                    dialogQuitButtonWasClicked(dialog, dialog.getButton(which));
                }
            });
        }
        dialog = builder.show();
    }
}

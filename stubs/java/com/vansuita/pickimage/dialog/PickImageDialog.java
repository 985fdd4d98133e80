// Stand-in for com.vansuita.pickimage.dialog.PickImageDialog (PickImage library): a dialog with
// "Camera", "Gallery" and "Cancel". Camera asks the camera app for a photo (ACTION_IMAGE_CAPTURE,
// the picture comes back as the "data" Bitmap extra), Gallery asks for an image
// (ACTION_GET_CONTENT, image/*). The image is handed back as a file (a file: Uri is used as it
// is, any other is copied into the cache directory) with its Uri, then the dialog closes. Cancel
// or Back calls the cancel listener.
package com.vansuita.pickimage.dialog;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.vansuita.pickimage.bean.PickResult;
import com.vansuita.pickimage.bundle.PickSetup;
import com.vansuita.pickimage.listeners.IPickCancel;
import com.vansuita.pickimage.listeners.IPickResult;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class PickImageDialog extends DialogFragment {
    private static final int CAMERA = 1, GALLERY = 2;
    private IPickResult onPickResult;
    private IPickCancel onPickCancel;

    public static PickImageDialog build(PickSetup setup) {
        // The setup is ignored, so the title, the Camera, Gallery and Cancel buttons and their
        // texts are fixed here, whereas the library builds its dialog from what the PickSetup asks
        // for.
        return new PickImageDialog();
    }

    public PickImageDialog setOnPickResult(IPickResult listener) {
        onPickResult = listener;
        return this;
    }

    public PickImageDialog setOnPickCancel(IPickCancel listener) {
        onPickCancel = listener;
        return this;
    }

    public PickImageDialog show(FragmentManager manager) {
        show(manager, PickImageDialog.class.getSimpleName());
        return this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);
        TextView title = new TextView(getContext());
        title.setText("Choose");
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        root.addView(title);
        root.addView(button("Camera", new Intent(MediaStore.ACTION_IMAGE_CAPTURE), CAMERA));
        root.addView(button("Gallery", new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), GALLERY));
        Button cancel = new Button(getContext());
        cancel.setText("Cancel");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
                if (onPickCancel != null) onPickCancel.onCancelClick();
            }
        });
        root.addView(cancel);
        return root;
    }

    private Button button(String text, final Intent intent, final int requestCode) {
        Button button = new Button(getContext());
        button.setText(text);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    startActivityForResult(intent, requestCode);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(getContext(), "No app can do this", Toast.LENGTH_SHORT).show();
                }
            }
        });
        return button;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        if (onPickCancel != null) onPickCancel.onCancelClick();
    }

    /** A picker that comes back without an image leaves the dialog open for another try. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK || data == null) return;
        try {
            File file;
            Uri uri;
            if (requestCode == CAMERA) {
                // No EXTRA_OUTPUT is passed to the camera, and Android camera apps then return
                // only a small thumbnail Bitmap in "data", so the JPEG saved below is
                // thumbnail-sized.
                Object picture = data.getExtras() != null ? data.getExtras().get("data") : null;
                if (!(picture instanceof Bitmap)) return;
                file = newFile();
                try (OutputStream out = new FileOutputStream(file)) {
                    ((Bitmap) picture).compress(Bitmap.CompressFormat.JPEG, 95, out);
                }
                uri = Uri.fromFile(file);
            } else if (requestCode == GALLERY && data.getData() != null) {
                uri = data.getData();
                if ("file".equals(uri.getScheme())) {
                    file = new File(uri.getPath());
                } else {
                    file = newFile();
                    copy(uri, file);
                }
            } else {
                return;
            }
            dismissAllowingStateLoss();
            if (onPickResult != null) onPickResult.onPickResult(new PickResult(uri, file.getAbsolutePath()));
        } catch (IOException e) {
            Log.e("PickImageDialog", "The picked image could not be read", e);
            Toast.makeText(getContext(), "The image could not be read", Toast.LENGTH_SHORT).show();
        }
    }

    private File newFile() {
        return new File(getContext().getCacheDir(), "pick_" + System.currentTimeMillis() + ".jpg");
    }

    private void copy(Uri from, File to) throws IOException {
        try (InputStream in = getContext().getContentResolver().openInputStream(from);
             OutputStream out = new FileOutputStream(to)) {
            if (in == null) throw new IOException("No stream for " + from);
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        }
    }
}

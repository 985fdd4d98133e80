/*
 * Shows a bottom sheet where the user confirms card details that arrive as fragment arguments: an
 * image as a byte array, the holder's name, the card number and a come_from tag. onCreate decodes
 * these arguments, and onCreateView binds them to the inflated layout and wires three buttons. The
 * change-image button opens a content picker with request code 20. onActivityResult then replaces
 * the shown bitmap and records the picked file's path. Proceed passes that file to the hosting
 * activity, cast to Inter_pan_card_confirm, and the come_from tag chooses which callback is
 * called.
 */
package com.dalvarix.www.juggle_game.Fragments.Login.Add_pan_card_fr;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.design.widget.FloatingActionButton;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvarix.www.juggle_game.Interfaces.Inter_pan_card_confirm;
import com.dalvarix.www.juggle_game.R;

import java.io.File;
import java.io.IOException;

public class Fr_finalizing_details extends BottomSheetDialogFragment{

    private View view;
    private Button btn_proceed,btn_cancel;
    private String Get_name_of_Card_holder;
    private String Get_card_number;
    private TextView txt_card_holder_name,txt_card_number;
    /**
     * Holds the bitmap decoded from the image_pan argument until a picked image replaces it in
     * onActivityResult.
     */
    private Bitmap bitmap=null;
    private ImageView imageView;
    private Context context;
    /**
     * Stays null until an image is picked, so proceeding before any change passes null to the
     * activity callback.
     */
    private File file=null;
    private FloatingActionButton floatingActionButton_change_image;
    private Inter_pan_card_confirm inter_pan_card_confirm=null;
    /**
     * Chooses the callback on proceed; it is compared case-insensitively against the two tags
     * checked there.
     */
    private String Get_come_from;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context=context;

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            byte[] byteArray_image_pan = getArguments().getByteArray("image_pan");
            // Decodes the whole array from offset 0, so any arguments bundle given to this
            // fragment must carry image_pan.
            bitmap = BitmapFactory.decodeByteArray(byteArray_image_pan, 0, byteArray_image_pan.length);
            Get_name_of_Card_holder = getArguments().getString("Get_name_of_Card_holder");
            Get_card_number=getArguments().getString("Get_card_number");
            Get_come_from=getArguments().getString("come_from");

        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Set_all_id must run before Set_intent_values and the listener setup, because both use
        // the view fields it fills.
        view=inflater.inflate(R.layout.activity_pan_card_confirm,container,false);
        Set_all_id();
        Set_intent_values();
        btn_cancel.setOnClickListener(On_cancel_click);
        btn_proceed.setOnClickListener(On_proceed_click);
        floatingActionButton_change_image.setOnClickListener(On_image_change);
        return view;
    }
    //set all id
    private void Set_all_id(){
        btn_proceed=view.findViewById(R.id.btn_pan_proceed);
        btn_cancel=view.findViewById(R.id.btn_pan_cancel);
        imageView=view.findViewById(R.id.img_pan_image);
        floatingActionButton_change_image=view.findViewById(R.id.float_change_image);
        txt_card_holder_name=view.findViewById(R.id.txt_name_on_card_confirm);
        txt_card_number=view.findViewById(R.id.txt_card_number_confirm);

    }

    private void Set_intent_values(){
        txt_card_number.setText(Get_card_number);
        txt_card_holder_name.setText(Get_name_of_Card_holder);
        imageView.setImageBitmap(bitmap);
    }

// #################################        set on click listener           ###################################

    // on cancel button click
    View.OnClickListener On_cancel_click=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            dismiss();

        }
    };
    //on proceed click
    View.OnClickListener On_proceed_click=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The host activity is cast on each click, so whatever activity shows this sheet must
            // implement Inter_pan_card_confirm.
            inter_pan_card_confirm=(Inter_pan_card_confirm)getActivity();

            // The two checks are independent ifs: a tag that matches neither does nothing, and
            // matching ignores case, so "FIRTS_TIME" still calls Proceed_to_upload.
            if(Get_come_from.equalsIgnoreCase("Firts_time")) {
                inter_pan_card_confirm.Proceed_to_upload(file);
            }
            if(Get_come_from.equalsIgnoreCase("Error_in_pancard")){
                inter_pan_card_confirm.Error_in_image_upload(file);
            }
        }
    };

    // when oimage change button is pressed
    View.OnClickListener On_image_change=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent intent = new Intent();
            intent.setType("image/*");
            intent.setAction(Intent.ACTION_GET_CONTENT);
            // Request code 20 must match the check in onActivityResult, or the picked image is
            // ignored.
            startActivityForResult(intent, 20);
        }
    };


//#################################    on back press from the getting response from the Image get activity  ######################
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, a different request code or missing data leaves both the shown image
        // and file unchanged.
        if (requestCode == 20 && resultCode == Activity.RESULT_OK&&data!=null) {
            Uri uri = data.getData();
            String uripath = getRealPathFromURIPath(uri,getActivity());
            // file is replaced only after the bitmap is decoded, so it keeps the previous image
            // if getBitmap throws IOException.
            try {
                bitmap = MediaStore.Images.Media.getBitmap(getContext().getContentResolver(), uri);
                imageView.setImageBitmap(bitmap);
                file=new File(uripath);
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
    }

//##################  get file path from Uri path   #########################
    private String getRealPathFromURIPath(Uri contentURI, Activity activity) {
        // Queries every column of the content URI; a null cursor falls back to the URI's own path.
        Cursor cursor = activity.getContentResolver().query(contentURI, null, null, null, null);
        if (cursor == null) {
            return contentURI.getPath();
        } else {
            // Only the first row is read. Without a usable DATA value the URI's own path is used.
            String path = null;
            try {
                if (cursor.moveToFirst()) {
                    int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    if (idx != -1) {
                        path = cursor.getString(idx);
                    }
                }
            } finally {
                cursor.close();
            }
            return path != null ? path : contentURI.getPath();
        }
    }
}

/*
 * Loads slider images from the server and fills a SliderLayout with them in place of a shimmer
 * placeholder. doInBackground posts the stored user id and token through Async_class_do_in_bac.
 * onPostExecute builds one SliderView per entry of "slider_image", each with an image URL and a
 * description, then shows the slider and hides the shimmer. Views are touched only in
 * onPostExecute, which AsyncTask runs on the main thread.
 */
package com.dalvarix.www.juggle_game.Async_class.Login.Home_main_final;

import android.content.Context;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ImageView;

import com.dalvarix.www.juggle_game.Other.Async_class_do_in_bac;
import com.dalvarix.www.juggle_game.S_p.Shared_preference_class;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.smarteist.autoimageslider.SliderLayout;
import com.smarteist.autoimageslider.SliderView;

import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Slider_images_async extends AsyncTask<String, Void, String> {

    private Context context;
    /**
     * Receives one SliderView per image; this task adds views and never removes any, so views
     * already present stay.
     */
    private SliderLayout sliderLayout;
    private final static String Image_folder_url = "https://www.sports-app.example/app/Slider_images/";

    private ShimmerFrameLayout shimmerFrameLayout;

    public Slider_images_async(Context context, SliderLayout sliderLayout, ShimmerFrameLayout shimmerFrameLayout) {
        this.context = context;
        this.shimmerFrameLayout = shimmerFrameLayout;
        this.sliderLayout = sliderLayout;
    }

    private InputStream inputStream = null;
    String line = null;
    String result = null;


    @Override
    protected String doInBackground(String... params) {

        String requestData = null;

        String UserId = new Shared_preference_class(context).Get_user_id();
        String token = new Shared_preference_class(context).Get_token();
        String Url = "https://www.sports-app.example/app/User/Home_page/Slider_images.php";

        try {
            // Builds a body such as "user_id=7&token=abc"; unlike the match tasks, it sends no
            // sports id and no page.
            requestData = URLEncoder.encode("user_id", "UTF-8") + "=" + URLEncoder.encode(UserId, "UTF-8")+"&"+URLEncoder.encode("token","UTF-8")+"="+URLEncoder.encode(token,"UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return new Async_class_do_in_bac(context).Retuen_do_in_bac_ground_Value(Url,requestData);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected void onPostExecute(String results) {
        super.onPostExecute(results);
        try {
            // No "exception" check comes first, so a non-JSON failure result from the helper goes
            // straight to the catch.
            JSONObject jsonObject = new JSONObject(results);
            int success = jsonObject.getInt("success");
            // A reply without "messege" throws here and hides the shimmer even when images are
            // present.
            String messege = jsonObject.getString("messege");

            if (success == 1) {
                JSONArray jsonArray = jsonObject.getJSONArray("slider_image");
                for (int j = 0; j < jsonArray.length(); j++) {

                    final SliderView sliderView = new SliderView(context);
                    // Each image name is appended to the image folder. For example, "a.jpg" gives
                    // ".../Slider_images/a.jpg".
                    sliderView.setImageUrl(Image_folder_url + jsonArray.getJSONObject(j).getString("image"));
                    sliderView.setImageScaleType(ImageView.ScaleType.CENTER_CROP);
                    // Each entry needs both "image" and "description"; a missing one throws
                    // mid-loop, after the earlier views were already added, and
                    // setVisibility(VISIBLE) is skipped.
                    sliderView.setDescription(jsonArray.getJSONObject(j).getString("description"));

                    sliderLayout.addSliderView(sliderView);

                }

                // Reached only when success is 1. On any other code the shimmer stays visible and
                // the slider stays hidden; on a JSONException the shimmer is hidden.
                sliderLayout.setVisibility(View.VISIBLE);
                shimmerFrameLayout.setVisibility(View.GONE);

            }
        } catch (JSONException e) {
            e.printStackTrace();
            shimmerFrameLayout.setVisibility(View.GONE);
        }
    }
}

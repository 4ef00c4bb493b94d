/*
 * Fetches a photo list from the server, downloads single photos to the device, and toggles a
 * photo's collected state. Each outcome reaches the caller's handler as a Message whose what is a
 * numeric code. The list and collection calls build RequestParams that include the stored access
 * token and send them through a new HttpClientUtil kept in the shared static mHttpClient.
 * JsonObjectRequest routes non-200 statuses before their own parsing runs. The two downLoad
 * overloads take the same path for an ImageEntity or a Photo: derive a file suffix, resolve the
 * URL, fetch through ApiClient.DownloadFile, hand the file to SaveMediaFile.savePicture, and mark
 * the item downloaded on success.
 */
package com.solderio.home.api;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.solderio.home.AppContext;
import com.solderio.home.AppHandler;
import com.solderio.home.HttpClientUtil;
import com.solderio.home.bean.ImageEntity;
import com.solderio.home.bean.Photo;
import com.solderio.home.bean.URLs;
import com.solderio.home.tools.SaveMediaFile;
import com.loopj.android.http.FileAsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONObject;

public class CheckImgActivityApi {


    /**
     * Overwritten with a new client at the start of getPhotosInfo and AddOrCanclePhotoCollection;
     * the field is shared by every caller of this class.
     */
    private static HttpClientUtil mHttpClient;


    /**
     * Reads the "token" property from the application object, which must be an AppContext or the
     * cast throws ClassCastException; every request here sends the result as AccessToken.
     */
    public static String getToken(Context context) {
        return ((AppContext) context.getApplicationContext()).getProperty("token");
    }


    public static void getPhotosInfo(final Context context, int tab, int id, int week, String eaid, final AppHandler handler) {
        mHttpClient = new HttpClientUtil(context);
        final RequestParams params = new RequestParams();
        // Tab 10 queries by creation time, passing eaid as CreateTime and sending no id; every
        // other tab sends the numeric id as text.
        if (tab == 10) {
            params.add("CreateTime", eaid);
        } else {
            params.add("id", id + "");
        }

        // Only tab 9 adds a weekday, shifted down by one: week 3 is sent as Weekday "2".
        if (tab == 9) {
            params.add("Weekday", (week - 1) + "");
        }

        params.add("typeId", tab+"");
        params.add("AccessToken", getToken(context));

        mHttpClient.get(URLs.URL_CHECK_IMAGE_LIST, params, new JsonObjectRequest(handler) {
            @Override
            public void onSuccess(int arg0, Header[] arg1, JSONObject response) {
                // Runs JsonObjectRequest's status routing first, which posts its own message for
                // 403, 201 and unknown statuses; the code below acts only on status 200.
                super.onSuccess(arg0, arg1, response);
                List<ImageEntity> emails = new ArrayList<ImageEntity>();
                if (response.optInt("Status") == 200) {
                    JSONArray Data = response.optJSONArray("Data");
                    // A missing or non-array Data field reports code 269484033 and no list.
                    if (Data == null) {
                        handler.obtainMessage(269484033).sendToTarget();
                        return;
                    }
                    for (int i = 0; i < Data.length(); i++) {

                        JSONObject order = Data.optJSONObject(i);
                        // One non-object entry abandons the whole list: no partial result is sent,
                        // only code 269484033.
                        if (order == null) {
                            handler.obtainMessage(269484033).sendToTarget();
                            return;
                        }
                        ImageEntity email = new ImageEntity();
                        // optString and optInt fill absent fields with "" and 0, so an entry
                        // without IsCollected counts as not collected.
                        email.image = order.optString("PhotoUrl");
                        email.imageSmall = order.optString("FMPhotoUrl");
                        email.isDownLoad = order.optInt("IsDownLoad");
                        email.isCollection = order.optInt("IsCollected");
                        emails.add(email);
                    }

                    // Delivers the parsed list as message.obj under code 269484032; the list is
                    // empty when Data is [].
                    Message message = handler.obtainMessage();
                    message.what = 269484032;
                    message.obj = emails;
                    message.sendToTarget();
                }
            }

            @Override
            public void onError(int statusCode, Object responseString) {
                super.onError(statusCode, responseString);
            }
        });
    }

    public static void downLoad(final Context context, final ImageEntity imageEntity, final Handler handler) {

        // The suffix is the text after the last dot in the whole image string, e.g. "up/2/pic.png"
        // gives "png"; with no dot it stays empty.
        String suffix = "";
        if (!TextUtils.isEmpty(imageEntity.image)){
            String [] strs = imageEntity.image.split("\\.");
            if (strs.length > 1){
                suffix = strs[strs.length-1];
            }
        }

        final String suffixFinal = suffix;

        // Strings that already start with "http" are used as they are; all others get
        // URLs.IMAGE_HTTP_PREFIX in front.
        ApiClient.DownloadFile(context,imageEntity.image.startsWith("http")?imageEntity.image:URLs.IMAGE_HTTP_PREFIX+imageEntity.image,
                handler,new FileAsyncHttpResponseHandler(context) {

                    @Override
                    public void onSuccess(int i, Header[] headers, File file) {
                        Message message = handler.obtainMessage();

                        // Only a successful save marks the entity downloaded (isDownLoad = 1) and
                        // sends 2331; a failed save sends 2332, the same code as a failed
                        // transfer.
                        if (SaveMediaFile.savePicture(context, file,suffixFinal)){
                            imageEntity.isDownLoad=1;
                            message.what = 2331;
                            handler.sendMessage(message);
                        }else{
                            message.what= 2332;
                            handler.sendMessage(message);
                            return;
                        }
                    }

                    @Override
                    public void onFailure(int i, Header[] headers, Throwable throwable, File file) {
                        handler.obtainMessage(2332).sendToTarget();
                    }
                });
    }

    /**
     * Same flow as the ImageEntity overload, but reads the address through getPhotoUrl and marks
     * success with setDownload(true).
     */
    public static void downLoad(final Context context, final Photo photo, final Handler handler) {

        String suffix = "";
        if (!TextUtils.isEmpty(photo.getPhotoUrl())){
            String [] strs = photo.getPhotoUrl().split("\\.");
            if (strs.length > 1){
                suffix = strs[strs.length-1];
            }
        }

        final String suffixFinal = suffix;

        ApiClient.DownloadFile(context,photo.getPhotoUrl().startsWith("http")?photo.getPhotoUrl():URLs.IMAGE_HTTP_PREFIX+photo.getPhotoUrl(),
                handler,new FileAsyncHttpResponseHandler(context) {

                    @Override
                    public void onSuccess(int i, Header[] headers, File file) {
                        Message message = handler.obtainMessage();

                        if (SaveMediaFile.savePicture(context, file,suffixFinal)){
                            photo.setDownload(true);
                            message.what = 2331;
                            handler.sendMessage(message);
                        }else{
                            message.what= 2332;
                            handler.sendMessage(message);
                            return;
                        }
                    }

                    @Override
                    public void onFailure(int i, Header[] headers, Throwable throwable, File file) {
                        handler.obtainMessage(2332).sendToTarget();
                    }
                });
    }

    public static void AddOrCanclePhotoCollection(final AppContext context, final ImageEntity imageEntity, final AppHandler handler) {
        mHttpClient = new HttpClientUtil(context);
        final RequestParams params = new RequestParams();
        // The server identifies the photo by its URL, not by an id.
        params.put("imgUrl", imageEntity.image);
        params.put("AccessToken", getToken(context));

        // Obtained before the request so the same Message serves both the callback and the branch
        // below; its what stays 0 unless a branch sets it.
        final Message message = handler.obtainMessage();
        if (!mHttpClient.post(URLs.URL_IMAGE_COLLECTION, params, new JsonObjectRequest(handler) {
            @Override
            public void onSuccess(int arg0, Header[] arg1, JSONObject response) {
                // Super posts its own message for 403 and other non-200 statuses, so in those
                // cases the handler also receives this Message with what 0.
                super.onSuccess(arg0, arg1, response);
                String msg = response.optString("Message");
                if (response.has("Status") && response.optInt("Status") == 200) {
                    // The local flag changes only after the server confirms, turning 0 into 1 and
                    // any other value into 0.
                    if (imageEntity.isCollection == 0) {
                        imageEntity.isCollection = 1;
                    } else {
                        imageEntity.isCollection = 0;
                    }

                    message.what = 269553680;
                    message.obj = response.optString("Message", "");
                }
                handler.sendMessage(message);
            }

            @Override
            public void onError(int statusCode, Object responseString) {
                super.onError(statusCode, responseString);
            }
        })) {
            // A false return from post is reported straight away with code 4352.
            message.what = 4352;
            handler.sendMessage(message);
        }

    }


}

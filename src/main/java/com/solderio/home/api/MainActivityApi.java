/*
 * Sends two requests for the main screen: a poll for the count of new messages since the last
 * poll, and a post of a comment or reply that updates the local entity once the server accepts it.
 * Both read the access token from the application object and use the shared static mHttpClient,
 * which each call replaces. Results reach the caller's AppHandler as Messages with numeric what
 * codes.
 */
package com.solderio.home.api;

import android.content.Context;
import android.os.Message;

import com.solderio.home.AppContext;
import com.solderio.home.AppHandler;
import com.solderio.home.HttpClientUtil;
import com.solderio.home.bean.Bbs;
import com.solderio.home.bean.Comment;
import com.solderio.home.bean.PraiseEntity;
import com.solderio.home.bean.URLs;
import com.solderio.home.tools.ConfigUtil;
import com.loopj.android.http.RequestParams;

import org.apache.http.Header;
import org.json.JSONObject;

public class MainActivityApi {

    private static HttpClientUtil mHttpClient;

    public static String getToken(Context context) {
        return ((AppContext) context.getApplicationContext()).getProperty("token");
    }



    public static void selectTqqNewMessage(final Context context, final AppHandler handler) {
        mHttpClient = new HttpClientUtil(context);
        final RequestParams params = new RequestParams();

        // The last-poll time is kept in user config under this key and written back from each
        // successful reply, so each poll asks only for newer messages.
        params.put("lastTime", ConfigUtil.obtainUserKey("MainThreeFragment_new_mes"));
        params.put("AccessToken", getToken(context));

        mHttpClient.get(URLs.URL_TQQ_NEW_MESSAGE, params, new JsonObjectRequest(handler) {
            @Override
            public void onSuccess(int arg0, Header[] arg1, JSONObject response) {
                // Super posts its own message for 403, so a 403 reaches the handler twice: once
                // from JsonObjectRequest and once below.
                super.onSuccess(arg0, arg1, response);
                Message message = handler.obtainMessage();
                if (response.has("Status") && response.optInt("Status") == 200) {
                    JSONObject data = response.optJSONObject("Data");
                    if(data!=null){
                        // The time is stored even when Msg is missing, which moves the next poll's
                        // start forward.
                        ConfigUtil.saveUserKey("MainThreeFragment_new_mes", data.optString("Time"));
                        JSONObject msg = data.optJSONObject("Msg");
                        if(msg!=null){
                            message.what = 269484032;
                            message.obj = msg.optString("TotalCount");
                            message.sendToTarget();
                            return;
                       }
                    }
                }else if(response.optInt("Status") == 403){
                    message.what =269553936;
                    message.obj = response.toString();
                    message.sendToTarget();
                    return;
                }
                // Reached for a 200 reply lacking Data or Msg and for any other status, including
                // a reply with no Status key, whose optInt is 0; the whole reply text goes along
                // as obj.
                message.what = 269484033;
                message.obj = response.toString();
                message.sendToTarget();
            }

        });
    }



	public static void AddComment(final AppContext context, final PraiseEntity praiseEntity, final Comment comment, final AppHandler handler) {
        mHttpClient = new HttpClientUtil(context);
        final RequestParams params = new RequestParams();
        String tempUrl = null;
		// The comment type chooses the endpoint and field names: 2 posts Message and ParentId, 3
		// and 4 post content and id, and 5, 6 and 7 post MessageContent and Parent with
		// MessageType 4, 2 and 3. Every branch casts praiseEntity to Bbs, so any other
		// PraiseEntity kind throws ClassCastException.
		if (comment.getType() == 2) {
			params.put("Message", comment.getContent());
			params.put("ParentId", ((Bbs)praiseEntity).getPostsId());
			tempUrl = URLs.ADD_BBS_POST_HTTP;
		} else if (comment.getType() == 3 || comment.getType() == 4) {
			params.put("content", comment.getContent());
			params.put("id", ((Bbs)praiseEntity).getPostsId());
			tempUrl = URLs.ADD_ALBUM_COMMENT_HTTP;
		} else if (comment.getType() == 6) {
			params.put("MessageContent", comment.getContent());
			params.put("Parent", ((Bbs)praiseEntity).getPostsId());
			params.put("MessageType", 2);
			tempUrl = URLs.COMMON_REPLY_HTTP;
        }   else if (comment.getType() == 7) {
			params.put("MessageContent", comment.getContent());
			params.put("Parent", ((Bbs)praiseEntity).getPostsId());
            params.put("MessageType", "3");
			tempUrl = URLs.COMMON_REPLY_HTTP;
		}else if (comment.getType() == 5) {
			params.put("MessageContent", comment.getContent());
			params.put("Parent", ((Bbs)praiseEntity).getPostsId());
			params.put("MessageType", 4);
			tempUrl = URLs.COMMON_REPLY_HTTP;
		} else if (comment.getType() == 6 ) {
			params.put("MessageContent", comment.getContent());
			params.put("Parent", ((Bbs)praiseEntity).getPostsId());
            params.put("MessageType", 4);
			tempUrl = URLs.COMMON_REPLY_HTTP;
		}
		params.put("AccessToken", getToken(context));

        // Shared by the callback and the branch below.
        final Message message = handler.obtainMessage();
        if (!mHttpClient.post(tempUrl, params, new JsonObjectRequest(handler) {
            @Override
            public void onSuccess(int arg0, Header[] arg1, JSONObject response) {
                // Does not call super, so JsonObjectRequest's 403 and 201 routing is skipped; the
                // server's Message text is always attached.
                String msg = response.optString("Message");
                int commentId = response.optInt("Data");
                message.obj = msg;
                if (response.has("Status") && response.optInt("Status") == 200) {
                    // Data carries the new comment's id; a missing or non-positive value leaves
                    // the local id unchanged.
                    if (commentId > 0) {
                        comment.setId(commentId);
                    }
                    // Only after the server reports 200 is the comment put first in the reply list
                    // and the count raised by one, e.g. 4 becomes 5.
                    praiseEntity.getReplyList().add(0, comment);
                    int tempCommentCount = praiseEntity.getCommentCount() + 1;
                    praiseEntity.setCommentCount(tempCommentCount);
                    message.what = 269484048;
                }else{
                    message.what = 269484049;
                }
                handler.sendMessage(message);
            }

            @Override
            public void onError(int statusCode, Object responseString) {
                message.what = 269484049;
                handler.sendMessage(message);
            }
        })) {
            // A false return from post is reported at once with code 4352.
            message.what = 4352;
            handler.sendMessage(message);
        }
    }




}

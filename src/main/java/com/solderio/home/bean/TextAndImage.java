/*
 * Converts between HTML fragments and a list of typed content items (subtitle, text, or image with
 * caption), and also carries per-item audio/video URLs and playback and upload flags. Both list
 * methods parse with Jsoup and pass each div to HTML2TextAndImage, which classifies it.
 * TextAndImage2HTML writes an item back in the same div shapes. Of the list methods,
 * HTML2TextAndImages may first decode input that has no tags, and String2TextAndImages turns off
 * pretty printing.
 */
package com.solderio.home.bean;

import android.text.Html;
import android.text.TextUtils;
import android.util.Log;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * @ClassName: TextAndImage
 * @Description: 文本或者图片实体类
 * 
 */
public class TextAndImage implements Serializable {
	/**
	 * Only SUBTITLE, TEXT and MATERIAL are produced or written by the HTML conversions in this
	 * class.
	 */
	public static final int SUBTITLE = 0;// 副标题
	public static final int TEXT = 1;//文本
	public static final int MATERIAL = 2;//图片
	public static final int MUSIC = 4;//音乐
	public static final int VIDEOMP4 = 5;//视频
	private static final long serialVersionUID = 1L;
	private int type;//类型
	private String title;//副标题
	private String imageUrl;//图片的URL
	private String content;//文本
	private int duration;//音乐长度
	private String audioUrl;//音乐的URL
	private String videoUrl;//视频的URL
	private int sessionId;//当前的条目（作用：区分点击的位置，为了区分）
	private int FileId = 0;
	private boolean isPlaying = false;//是否正在播放
	private boolean isUploadFailed = false;//是否上传失败
	private boolean isRecord = false;
	/**
	 * A non-empty img src comes first, then a center with text; otherwise the inner HTML is kept
	 * as text. Jsoup attr on a selection returns the first matching src, or an empty string when
	 * there is no img. Each branch logs through toString, which turns a null title, content or
	 * imageUrl into an empty string, so every returned item has those three fields non-null.
	 */
	public static TextAndImage HTML2TextAndImage(Element element) {
		TextAndImage textAndImage = new TextAndImage();
		//还原的时候这张图片的所在的位置，或者是那个图片
		String tag = element.select("img").attr("src");
		if (tag != null && !tag.isEmpty()) {
			 //有图片（Material）
			textAndImage.setType(MATERIAL);
			textAndImage.setImageUrl(tag);
			// Once any span in the div has text, the caption is taken from the first span.
			if (element.getElementsByTag("span").hasText()) {
				textAndImage.setContent(element.getElementsByTag("span").get(0)
						.text());
			}
			Log.e("MATERIAL", textAndImage.toString());
		} else {
			if (element.getElementsByTag("center").hasText()) {
				 //标题（SubTitle）
				textAndImage.setType(SUBTITLE);
				textAndImage.setTitle(element.getElementsByTag("center").get(0)
						.text());
				Log.e("SUBTITLE", textAndImage.toString());
			} else {
				//文字（Text）
				textAndImage.setType(TEXT);
				textAndImage.setContent(element.html());
				Log.e("TEXT", textAndImage.toString());
			}
		}
		return textAndImage;
	}
	public static List<TextAndImage> HTML2TextAndImages(String HTML) {
		List<TextAndImage> textAndImages = new ArrayList<TextAndImage>();
		try {
			//html页面的编码，的操作
            if (!checkHtml(HTML)) {
				HTML = URLDecoder.decode(HTML,"UTF-8");
				HTML = Html.fromHtml(HTML).toString();
			}
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		Document document = Jsoup.parse(HTML);//html代码对于的Document对象，读取该对象为原始Httml代码
		// Every div, nested ones included, comes back in document order, and each one yields its
		// own item.
		Elements elementDivs = document.getElementsByTag("div");//传过来的所有的div数据(也就是同一页面的，不同的数据信息)
		for (Element element : elementDivs) {
			textAndImages.add(HTML2TextAndImage(element));
		}
		return textAndImages;
	}
	public static List<TextAndImage> String2TextAndImages(String str) {
		List<TextAndImage> textAndImages = new ArrayList<TextAndImage>();
		Document document = Jsoup.parse(str);
		// With pretty printing off, element.html() for text items keeps the source whitespace
		// instead of reformatting it.
		document.outputSettings(new Document.OutputSettings().prettyPrint(false));
		Elements elementDivs = document.getElementsByTag("div");
		for (Element element : elementDivs) {
			textAndImages.add(HTML2TextAndImage(element));
		}
		return textAndImages;
	}
    /**
     * True when the string has a '<', then any characters other than '>', then a '>'; for example
     * "a<b>c" gives true and "a < b" gives false.
     */
    public static boolean checkHtml(String html) 
    { 
        String regEx = "<([^>]*)>"; 
        Pattern p = Pattern.compile(regEx); 
        Matcher m = p.matcher(html); 
        return m.find(); 
    } 
	public int getFileId() {
		return FileId;
	}
	public void setFileId(int fileId) {
		FileId = fileId;
	}
	public boolean isRecord() {
		return isRecord;
	}
	public void setRecord(boolean isRecord) {
		this.isRecord = isRecord;
	}
	public String getVideoUrl() {
		return videoUrl;
	}
	public void setVideoUrl(String videoUrl) {
		this.videoUrl = videoUrl;
	}
	public boolean isUploadFailed() {
		return isUploadFailed;
	}
	public void setUploadFailed(boolean isUploadFailed) {
		this.isUploadFailed = isUploadFailed;
	}
	public int getType() {
		return type;
	}
	public void setType(int type) {
		this.type = type;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getImageUrl() {
		return imageUrl;
	}
	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}
	public String getContent() {
		return content;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public int getDuration() {
		return duration;
	}
	public void setDuration(int duration) {
		this.duration = duration;
	}
	public String getAudioUrl() {
		return audioUrl;
	}
	public void setAudioUrl(String audioUrl) {
		this.audioUrl = audioUrl;
	}
	public int getSessionId() {
		return sessionId;
	}
	public void setSessionId(int sessionId) {
		this.sessionId = sessionId;
	}
	public boolean isPlaying() {
		return isPlaying;
	}
	public void setPlaying(boolean isPlaying) {
		this.isPlaying = isPlaying;
	}
	/**
	 * Title and caption are HTML-escaped, but text content and the image URL are inserted as they
	 * are. MUSIC, VIDEOMP4 and any other type give an empty string.
	 */
	public String TextAndImage2HTML() {
		String content = "";
		switch (type) {
		case SUBTITLE:
			content = "<div><center>" + TextUtils.htmlEncode(title) + "</center></div>";
			break;
		case TEXT:
			content = "<div>" + this.content + "</div>";
			break;
		case MATERIAL:
			if (this.content == null) {
				content = "<div><img src=\"" + imageUrl+ "\"><span></span></div>";
			} else {
				content = "<div><img src=\"" + imageUrl+ "\"><span>" + TextUtils.htmlEncode(this.content) + "</span></div>";
			}
			break;
		}
		return content;
	}
	@Override
	public String toString() {
		if (title == null)
			title = "";
		if(content==null)
			content="";
		if(imageUrl==null)
			imageUrl="";
		return title+content+imageUrl;
	}
}

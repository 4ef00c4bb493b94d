/*
 * Static helpers for images, dates, versions, files and small view or HTML tasks, all reached
 * through class methods. Image files are decoded at a reduced sample size, rotated by their EXIF
 * orientation, then re-encoded as JPEG under a size cap into a target path. The decodeFile chain
 * is readPictureDegree, then rotate, then compressImage2; getAge feeds calcAge, isNewVersion reads
 * GetVersionName, and writeFile calls makeDirs, which uses getFolderName. The SeeBigImg family
 * opens full-screen dialog pagers that can delete an entry from the caller's list. Shared state is
 * limited to the static SDPATH and adapterFace fields.
 */
package com.solderio.home.tools;

import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.trinea.android.common.util.StringUtils;
import cn.trinea.android.common.util.TimeUtils;

import com.solderio.home.R;
import com.solderio.home.adapter.MyPagerAdapter;
import com.solderio.home.adapter.MyPagerAdapter2;
import com.solderio.home.adapter.MyPagerAdapterFace;
import com.solderio.home.api.Debug;
import com.solderio.home.bean.BirthdayContainer;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import ukm.com.senabm.photoviewmy.PhotoViewAttacher;

public class Helper {

	/**
	 * Base folder under the external storage root, computed once when the class loads. Names are
	 * appended by plain string concatenation, so they must not begin with a separator because the
	 * value already ends in one.
	 */
	public static String SDPATH = Environment.getExternalStorageDirectory()
			+ "/formats/";

	/**
	 * 将一个Bitmap写入本地
	 * 
	 * @param bm
	 * @param photoName
	 */
	public static void saveBitmap(Bitmap bm, String photoName) {
		Log.e("", "保存图片");
		try {

			// With an empty name this checks the SDPATH folder itself.
			if (!isFileExist("")) {
				createSDDir("");
			}
			// Output name is photoName plus ".JPEG"; a file of that name is deleted first, so the
			// new image replaces it.
			File f = new File(SDPATH, photoName + ".JPEG");
			if (f.exists()) {
				f.delete();
			}
			FileOutputStream out = new FileOutputStream(f);
			// Quality 90 of 100. Any stream error is only printed, so the caller gets no signal
			// that the write failed.
			bm.compress(Bitmap.CompressFormat.JPEG, 90, out);
			out.flush();
			out.close();
			Log.e("", "已经保存");
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns exists(), so the result is true for a folder as well as for a regular file.
	 */
	public static boolean isFileExist(String fileName) {
		File file = new File(SDPATH + fileName);
		file.isFile();
		return file.exists();
	}

	public static File createSDDir(String dir) throws IOException {
		File file = new File(SDPATH + dir);

		android.os.Environment.getExternalStorageState().equals(
				android.os.Environment.MEDIA_MOUNTED);
		return file;

	}

	/**
	 * Maps the EXIF orientation tag to clockwise degrees. A missing tag defaults to normal, and
	 * the result is 0 for normal, mirrored or transposed orientations, or when the file cannot be
	 * read.
	 */
	public static int readPictureDegree(String path) {
		int degree = 0;
		try {
			ExifInterface exifInterface = new ExifInterface(path);
			int orientation = exifInterface.getAttributeInt(
					ExifInterface.TAG_ORIENTATION,
					ExifInterface.ORIENTATION_NORMAL);
			switch (orientation) {
			case ExifInterface.ORIENTATION_ROTATE_90:
				degree = 90;
				break;
			case ExifInterface.ORIENTATION_ROTATE_180:
				degree = 180;
				break;
			case ExifInterface.ORIENTATION_ROTATE_270:
				degree = 270;
				break;
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return degree;
	}
	/**
	 * Zero degrees returns the same instance; a null bitmap with a nonzero angle returns null. If
	 * a new bitmap is made, the source is recycled, so callers must use only the returned bitmap.
	 * On OutOfMemoryError the unrotated original comes back.
	 */
	public static Bitmap rotate(Bitmap b, int degrees) {
		if (degrees == 0)
			return b;
		if (degrees != 0 && b != null) {
			Matrix m = new Matrix();
			m.setRotate(degrees, (float) b.getWidth(), (float) b.getHeight());
			try {
				// createBitmap sizes its result to the bounds of the transformed rectangle, so a
				// 90 or 270 degree turn swaps width and height, e.g. 1500x1000 becomes 1000x1500.
				Bitmap b2 = Bitmap.createBitmap(b, 0, 0, b.getWidth(),
						b.getHeight(), m, true);

				// createBitmap may return its own source; recycling only when the objects differ
				// avoids recycling the bitmap being returned.
				if (b != b2) {
					b.recycle();
					b = b2;
				}
			} catch (OutOfMemoryError ex) {
				ex.printStackTrace();
			}
		}
		return b;
	}
	
	
	 /** 
     *  解码并旋转图片，压缩后写入newPath
     * @param mpath 
     * @param newPath 
     * @return 
     */  
    @SuppressWarnings("deprecation")
	public static Bitmap decodeFile(String mpath,Context context,int quality,int maxEdge,String newPath) {  
    	if(mpath.startsWith("file")){
    		mpath = mpath.substring(6);
    	}
        Bitmap mbitmap2 = null;
        BitmapFactory.Options opts = new BitmapFactory.Options();  
        // Bounds-only pass: the decoder fills outWidth and outHeight without allocating pixels, so
        // the sample size can be chosen before the real decode.
        opts.inJustDecodeBounds = true;  
        
        try {
        	BitmapFactory.decodeFile(mpath, opts);  
        	// 边长达到1280时计算采样比例
        	double scale = 1.0;
        	if (opts.outWidth >= 1280 || opts.outHeight >= 1280) {
        		int longSide;
        		int shortSide;
        		if (opts.outWidth >= opts.outHeight) {
        			longSide = opts.outWidth;
        			shortSide = opts.outHeight;
        		} else {
        			longSide = opts.outHeight;
        			shortSide = opts.outWidth;
        		}
        		// Integer ratio of long side to short side. Sampling applies only when both sides
        		// exceed 1280 or the ratio is at most 2, so 3000x1000 (ratio 3, short side under
        		// 1280) is decoded at full size.
        		int ratio = longSide / shortSide;
        		if (opts.outWidth > 1280 && opts.outHeight > 1280 || ratio <= 2) {
        			// The division is done in floating point before ceil. For 3000x2000 this is
        			// ceil(2.34) = 3 and ceil(1.56) = 2, and the larger value, 3, becomes inSampleSize.
        			scale = Math.ceil(opts.outWidth / 1280.0);
        			double scaleHeight = Math.ceil(opts.outHeight / 1280.0);
        			if (!(scale > scaleHeight)) {
        				scale = scaleHeight;
        			}
        		}
        	}
        	// The decoder rounds inSampleSize down to a power of two, so the 3 from the 3000x2000
        	// case acts as 2 and the image decodes at 1500x1000.
        	opts.inSampleSize = (int) scale;  
            opts.inJustDecodeBounds = false;  
            // RGB_565 uses two bytes per pixel instead of four and keeps no alpha channel.
            opts.inPreferredConfig = Bitmap.Config.RGB_565;  
			mbitmap2 = BitmapFactory.decodeFile(mpath, opts);
            // BitmapFactory does not apply EXIF orientation, so the angle is read from the source
            // file and applied after decoding.
            int degree = readPictureDegree(mpath);
            mbitmap2 = rotate(mbitmap2, degree);
		} catch (Exception e) {
			Debug.e("Helper", "图片转化失败");
		}
		// compressImage2 recycles the bitmap and returns null after a successful write, so the
		// encoded result is read from newPath, not from this return value.
		return compressImage2(mbitmap2,newPath);  
    };  
   
 
    /** 
     * 上传之前的压缩 
     * @param image 
     * @return 
     */  
    private static Bitmap compressImage(Bitmap image,String newPath) {  
        
	         // Writes the bitmap as JPEG at quality 70 to newPath with no size loop, and returns
	         // the same bitmap without recycling it.
	         try {
	         File f = new File(newPath);
		      	FileOutputStream out = new FileOutputStream(f);
		      	image.compress(Bitmap.CompressFormat.JPEG, 70, out);
				out.flush();
				out.close();
		      	
			} catch (FileNotFoundException e1) {
				e1.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			} 
	         
	         return image ;
    }
    
    
    @SuppressWarnings("deprecation")
	public static void decodeFile2(String mpath,Context context,String newPath) {  
    	
    	// Same sampling rules as decodeFile, but with no EXIF rotation and no try block. Its only
    	// output is the file that compressImage2 writes to newPath.
    	Log.e("start", "startstart");
    	if(mpath.startsWith("file")){
    		mpath = mpath.substring(6);
    	}
        BitmapFactory.Options opts = new BitmapFactory.Options();  
        opts.inJustDecodeBounds = true;  
        
        BitmapFactory.decodeFile(mpath, opts);  
        // 边长达到1280时计算采样比例
        double scale;
        if (opts.outWidth >= 1280 || opts.outHeight >= 1280) {
        	int longSide;
        	int shortSide;
        	if (opts.outWidth >= opts.outHeight) {
        		longSide = opts.outWidth;
        		shortSide = opts.outHeight;
        	} else {
        		longSide = opts.outHeight;
        		shortSide = opts.outWidth;
        	}
        	int ratio = longSide / shortSide;
        	if (opts.outWidth > 1280 && opts.outHeight > 1280 || ratio <= 2) {
        		scale = Math.ceil(opts.outWidth / 1280.0);
        		double scaleHeight = Math.ceil(opts.outHeight / 1280.0);
        		if (!(scale > scaleHeight)) {
        			scale = scaleHeight;
        		}
        	} else {
        		scale = 1.0;
        	}
        } else {
        	scale = 1.0;
        }
    	// Any computed scale of 1.0 or less leaves the sample size at 1, which means full
    	// resolution.
    	if(scale > 1.0){
    		opts.inSampleSize = (int) scale;
    	}else{
    		opts.inSampleSize = 1;
    	}
            opts.inJustDecodeBounds = false;  
            opts.inPreferredConfig = Bitmap.Config.RGB_565;  
            Bitmap image = BitmapFactory.decodeFile(mpath, opts); 
            Log.e("end", "endend");
            compressImage2(image,newPath);
    };  
    
    /**
	 * 压缩图片
	 * @param image
	 * @param newPath
	 * @return
	 */
	private static Bitmap compressImage2(Bitmap image,String newPath) {
		// Starts at quality 80 and lowers it by 10 until the JPEG is at most 700 KB. Kilobytes
		// come from integer division, so 717,823 bytes counts as 700 and is accepted. The encoded
		// bytes are held in memory before the single file write.
		ByteArrayOutputStream baos=new ByteArrayOutputStream();
		try {
			int options = 80;
			image.compress(Bitmap.CompressFormat.JPEG, options, baos);
			while (baos.toByteArray().length / 1024 > 700) {	
				baos.reset();
				options -= 10;
				// If the image is still over the cap at quality 0, the next pass passes -10;
				// compress rejects this, the catch logs it, and no file is written.
				image.compress(Bitmap.CompressFormat.JPEG, options, baos);
			}
			FileOutputStream fs = new FileOutputStream(newPath);
			fs.write(baos.toByteArray());
			fs.flush();
			fs.close();
			baos.close();
			// Recycling here frees the pixels right after the write; the local is then null, which
			// is what this method returns.
			if (image != null && !image.isRecycled()) {
				image.recycle();
				image = null;
			}
			// Only a hint to the runtime; collection is not guaranteed.
			System.gc(); 
		} catch (Exception e) {
			Debug.e("Helper", "compressImage2失败");
		} finally {
			try {
				// Closing a ByteArrayOutputStream has no effect, so closing it a second time after
				// the try block is harmless.
				baos.flush();
				baos.close();
			} catch (IOException e) {
				Debug.e("Helper", "baos.close()失败");
			}
		}
		return image;
	}
    
    /**
	 * 根据宝宝的生日计算宝宝的周岁
	 * 
	 * @param birther
	 * @return
	 */
	public static int calcAge(Context context, BirthdayContainer birther) {
		// 当前年换月日
		String currentDate = new SimpleDateFormat("yyyy-MM-dd")
				.format(new Date());
		// Today's year, month and day come from formatting the current date and splitting on "-".
		// Month values are 1-based here and shifted to Calendar's 0-based months when set.
		String[] c = currentDate.split("-");
		int cyear = Integer.parseInt(c[0]);
		int cmonth = Integer.parseInt(c[1]);
		int cday = Integer.parseInt(c[2]);
		int byear = birther.getYear();
		int bmonth = birther.getMmonth();
		int bday = birther.getDay();
		// birther对象的calendar对象
		Calendar csc = Calendar.getInstance();
		csc.set(byear, bmonth - 1, bday);

		// currentDate对应的calendar对象
		Calendar cec = Calendar.getInstance();
		cec.set(cyear, cmonth - 1, cday);
		// A birth date after today yields 0 instead of a negative age.
		if (csc.getTimeInMillis() > cec.getTimeInMillis()) {
			return 0;
		}

		// 今年的生日
		Calendar thisYearBirthday = (Calendar) cec.clone();
		thisYearBirthday.set(cyear, birther.getMmonth() - 1, birther.getDay());
		// 今年的生日还没到
		if (cec.getTimeInMillis() - thisYearBirthday.getTimeInMillis() < 0L) {
			if (cyear == byear) {
				return 0;
			}
			return cyear - byear - 1;
		}
		return cyear - byear;

	}

	/**
	 * 根据当前时间得到星期
	 * 
	 * @return
	 */
	public static int getDayOfWeek() {
		// Calendar numbers days from 1 for Sunday through 7 for Saturday.
		Calendar c = Calendar.getInstance();
		c.setTime(new Date());
		return c.get(Calendar.DAY_OF_WEEK);
	}
    
    /**
     * 获取星期几
     * @param dateStr
     * @return
     */
    public static String  getDayOfWeekStrAtDay(String dateStr){
    	// Builds the weekday label from the prefix plus one character chosen by DAY_OF_WEEK. The
    	// literal cases 1 to 7 match Calendar.SUNDAY to Calendar.SATURDAY.
    	String date="星期";
        Calendar c = Calendar.getInstance();
        // SimpleDateFormat is lenient by default, so an out-of-range month or day rolls into a
        // later date instead of failing.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date d = null;
        try {
            d = dateFormat.parse(dateStr);
            c.setTime(d);
        } catch (ParseException e) {
            e.printStackTrace();
            // A string that cannot be parsed falls back to today, so the caller still gets a
            // label.
            c.setTime(new Date());
        }
        int day = c.get(Calendar.DAY_OF_WEEK);
        switch (day){
            case 1:
                date = date+"日";
                break;
            case 2:
                date = date+"一";
                break;
            case 3:
            	date = date+"二";
                break;
            case 4:
            	date = date+"三";
                break;
            case 5:
            	date = date+"四";
                break;
            case 6:
            	date = date+"五";
                break;
            case 7:
            	date = date+"六";
                break;
            default:
                break;
        }
        return date;
    }

	/**
	 * 根据当前时间得到星期
	 * 
	 * @return
	 */
	public static String getDayOfWeekStr() {
		// Same label as getDayOfWeekStrAtDay, but always for the current day.
		String temp = "星期";
		Calendar c = Calendar.getInstance();
		c.setTime(new Date());
		int flag = c.get(Calendar.DAY_OF_WEEK);
		switch (flag) {
		case Calendar.SUNDAY:
			temp += "日";
			break;
		case Calendar.MONDAY:
			temp += "一";
			break;
		case Calendar.TUESDAY:
			temp += "二";
			break;
		case Calendar.WEDNESDAY:
			temp += "三";
			break;
		case Calendar.THURSDAY:
			temp += "四";
			break;
		case Calendar.FRIDAY:
			temp += "五";
			break;
		case Calendar.SATURDAY:
			temp += "六";
			break;
		}
		return temp;
	}

    /**
     *查看大图
     * @param context
     * @param mUrlList
     * @param loader
     * @param position
     * @param delListener
     */
	public static void SeeBigImgFace(Context context,
									 final List<String> mUrlList, ImageLoader loader, int position,
									 final ImageDelListener delListener) {
		// The dialog is shown before its content view is set, and the views are then looked up
		// from its window. With a delete listener, the pager shows every entry except the list's
		// last one, and the counter divides by size - 1. With 4 entries and position 0, it reads
		// "1/3".
		final Dialog dialog = new Dialog(context, R.style.dialog);
		dialog.show();
		Window window = dialog.getWindow();
		window.setContentView(R.layout.layout_big_img_face);
		ViewPager viewPager = (ViewPager) window
				.findViewById(R.id.viewpager_bigImg);
		RelativeLayout toolbar=(RelativeLayout) window.findViewById(R.id.toolbar);
		final ImageView iv_del=(ImageView) window.findViewById(R.id.iv_del);
		final TextView indicator_tv=(TextView) window.findViewById(R.id.indicator_tv);


		final GestureDetector mGestureDetector = new GestureDetector(context,
				new GestureDetector.SimpleOnGestureListener() {
					/**
					 * 这里重写单击事件
					 */
					@Override
					public boolean onSingleTapConfirmed(MotionEvent e) {
						dialog.cancel();
						return true;
					}
				});
		// Passed to the adapter so a tap on the displayed photo closes the dialog.
		PhotoViewAttacher.OnViewTapListener viewTapListener = new PhotoViewAttacher.OnViewTapListener() {
			@Override
			public void onViewTap(View view, float x, float y) {
				dialog.cancel();
			}
		};


		if(delListener!=null){
			toolbar.setVisibility(View.VISIBLE);
			indicator_tv.setText((position+1)+"/"+(mUrlList.size()-1));
			// The delete button's tag holds the current page index. onPageSelected keeps it
			// current, and onClick reads it back.
			iv_del.setTag(position);
			iv_del.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The pager shows a prefix of the list, so its page index is also the entry's
					// index in the full list.
					int truePos=(int) v.getTag();
					String delPath=mUrlList.get(truePos);
					// Removes the entry from the caller's own list, then reports the shortened
					// list and the removed path before closing.
					mUrlList.remove(truePos);
					delListener.onDelete(mUrlList,delPath);
					dialog.cancel();
				}
			});
			viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
				@Override
				public void onPageSelected(int arg0) {
					iv_del.setTag(arg0);
					indicator_tv.setText((arg0+1)+"/"+(mUrlList.size()-1));
				}
				@Override
				public void onPageScrolled(int arg0, float arg1, int arg2) {
				}
				@Override
				public void onPageScrollStateChanged(int arg0) {
				}
			});
			// Both branches store the adapter in the static field, so it stays referenced after
			// the dialog closes until the next call replaces it.
			adapterFace = new MyPagerAdapterFace(context,
					mUrlList.subList(0, mUrlList.size() - 1), loader,
					viewTapListener);
		}else{
			toolbar.setVisibility(View.GONE);
			adapterFace = new MyPagerAdapterFace(context,mUrlList,loader,viewTapListener);
		}


		// The pager reads the static adapterFace field, which both branches assign.
		viewPager.setAdapter(adapterFace);
		viewPager.setCurrentItem(position);
	}
	/**
	 * Shared by every SeeBigImgFace call; only the most recent adapter is kept.
	 */
	private static MyPagerAdapterFace adapterFace;

	/**
	 * 查看大图
	 * @param context
	 * @param mList
	 * @param loader
	 * @param position
	 * @param delListener
	 */
	public static void SeeBigImg(Context context,
								 final List<String> mList, ImageLoader loader, int position,
								 final ImageDelListener delListener) {
		// Same flow as SeeBigImgFace, but with the plain big-image layout and a local
		// MyPagerAdapter. With a delete listener, the list's last entry is again left out of the
		// pager and the counter.
		final Dialog dialog = new Dialog(context, R.style.dialog);
		dialog.show();
		Window window = dialog.getWindow();
		window.setContentView(R.layout.layout_big_img);
		ViewPager viewPager = (ViewPager) window
				.findViewById(R.id.viewpager_bigImg);
		RelativeLayout toolbar=(RelativeLayout) window.findViewById(R.id.toolbar);
		final ImageView iv_del=(ImageView) window.findViewById(R.id.iv_del);
		final TextView indicator_tv=(TextView) window.findViewById(R.id.indicator_tv);
		final GestureDetector mGestureDetector = new GestureDetector(context,
				new GestureDetector.SimpleOnGestureListener() {
					/**
					 * 这里重写单击事件
					 */
					@Override
					public boolean onSingleTapConfirmed(MotionEvent e) {
						dialog.cancel();
						return true;
					}
				});
		PhotoViewAttacher.OnViewTapListener viewTapListener = new PhotoViewAttacher.OnViewTapListener() {
			@Override
			public void onViewTap(View view, float x, float y) {
				dialog.cancel();
			}
		};

		MyPagerAdapter adapter;
		if(delListener!=null){
			toolbar.setVisibility(View.VISIBLE);
			indicator_tv.setText((position+1)+"/"+(mList.size() - 1));
			iv_del.setTag(position);
			iv_del.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					int truePos=(int) v.getTag();
					String delPath=mList.get(truePos);
					mList.remove(truePos);
					delListener.onDelete(mList,delPath);
					dialog.cancel();
				}
			});
			viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
				@Override
				public void onPageSelected(int arg0) {
					iv_del.setTag(arg0);
					indicator_tv.setText((arg0+1)+"/"+(mList.size() - 1));
				}
				@Override
				public void onPageScrolled(int arg0, float arg1, int arg2) {
				}
				@Override
				public void onPageScrollStateChanged(int arg0) {
				}
			});
			adapter = new MyPagerAdapter(context,
					mList.subList(0, mList.size() - 1), loader,
					viewTapListener);
		}else{
			toolbar.setVisibility(View.GONE);
			adapter = new MyPagerAdapter(context,
					mList, loader,
					viewTapListener);
		}

		viewPager.setAdapter(adapter);
		viewPager.setCurrentItem(position);
	}
	/**
	 * 查看大图
	 * @param context
	 * @param mList
	 * @param loader
	 * @param position
	 */
	public static void SeeBigImg2(Context context,
								  final List<String> mList, ImageLoader loader, int position,
								  final ImageDelListener delListener) {
		// Unlike SeeBigImg, every entry is shown even when deletion is enabled, and the counter
		// uses the full size; with 3 entries and position 1, it reads "2/3".
		final Dialog dialog = new Dialog(context, R.style.dialog);
		dialog.show();
		Window window = dialog.getWindow();
		window.setContentView(R.layout.layout_big_img);
		ViewPager viewPager = (ViewPager) window
				.findViewById(R.id.viewpager_bigImg);
		RelativeLayout toolbar=(RelativeLayout) window.findViewById(R.id.toolbar);
		final ImageView iv_del=(ImageView) window.findViewById(R.id.iv_del);
		final TextView indicator_tv=(TextView) window.findViewById(R.id.indicator_tv);
		final GestureDetector mGestureDetector = new GestureDetector(context,
				new GestureDetector.SimpleOnGestureListener() {
					/**
					 * 这里重写单击事件
					 */
					@Override
					public boolean onSingleTapConfirmed(MotionEvent e) {
						dialog.cancel();
						return true;
					}
				});
		PhotoViewAttacher.OnViewTapListener viewTapListener = new PhotoViewAttacher.OnViewTapListener() {
			@Override
			public void onViewTap(View view, float x, float y) {
				dialog.cancel();
			}
		};

		MyPagerAdapter adapter;
		if(delListener!=null){
			toolbar.setVisibility(View.VISIBLE);
			indicator_tv.setText((position+1)+"/"+(mList.size()));
			iv_del.setTag(position);
			iv_del.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					int truePos=(int) v.getTag();
					String delPath=mList.get(truePos);
					mList.remove(truePos);
					delListener.onDelete(mList,delPath);
					dialog.cancel();
				}
			});
			viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
				@Override
				public void onPageSelected(int arg0) {
					iv_del.setTag(arg0);
					indicator_tv.setText((arg0+1)+"/"+(mList.size()));
				}
				@Override
				public void onPageScrolled(int arg0, float arg1, int arg2) {
				}
				@Override
				public void onPageScrollStateChanged(int arg0) {
				}
			});
			adapter = new MyPagerAdapter(context,
					mList, loader,
					viewTapListener);
		}else{
			toolbar.setVisibility(View.GONE);
			adapter = new MyPagerAdapter(context,
					mList, loader,
					viewTapListener);
		}
		viewPager.setAdapter(adapter);
		viewPager.setCurrentItem(position);
	}


	/**
	 * 查看大图
	 * @param context
	 * @param mUrlList
	 * @param loader
	 * @param position
	 */
	public static void SeeBigImg3(Context context,
								 final List<String> mUrlList, ImageLoader loader, int position,
								 final ImageDelListener delListener) {
		// Same rules as SeeBigImg, with the last entry hidden when deletion is enabled, but pages
		// are built by MyPagerAdapter2.
		final Dialog dialog = new Dialog(context, R.style.dialog);
		dialog.show();
		Window window = dialog.getWindow();
		window.setContentView(R.layout.layout_big_img);
		ViewPager viewPager = (ViewPager) window
				.findViewById(R.id.viewpager_bigImg);
		RelativeLayout toolbar=(RelativeLayout) window.findViewById(R.id.toolbar);
		final ImageView iv_del=(ImageView) window.findViewById(R.id.iv_del);
		final TextView indicator_tv=(TextView) window.findViewById(R.id.indicator_tv);


		final GestureDetector mGestureDetector = new GestureDetector(context,
				new GestureDetector.SimpleOnGestureListener() {
					/**
					 * 这里重写单击事件
					 */
					@Override
					public boolean onSingleTapConfirmed(MotionEvent e) {
						dialog.cancel();
						return true;
					}
				});
		PhotoViewAttacher.OnViewTapListener viewTapListener = new PhotoViewAttacher.OnViewTapListener() {
			@Override
			public void onViewTap(View view, float x, float y) {
				dialog.cancel();
			}
		};

		MyPagerAdapter2 adapter;
		if(delListener!=null){
			toolbar.setVisibility(View.VISIBLE);
			indicator_tv.setText((position+1)+"/"+(mUrlList.size()-1));
			iv_del.setTag(position);
			iv_del.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					int truePos=(int) v.getTag();
					String delPath=mUrlList.get(truePos);
					mUrlList.remove(truePos);
					delListener.onDelete(mUrlList,delPath);
					dialog.cancel();
				}
			});
			viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
				@Override
				public void onPageSelected(int arg0) {
					iv_del.setTag(arg0);
					indicator_tv.setText((arg0+1)+"/"+(mUrlList.size() - 1));
				}
				@Override
				public void onPageScrolled(int arg0, float arg1, int arg2) {
				}
				@Override
				public void onPageScrollStateChanged(int arg0) {
				}
			});
			adapter = new MyPagerAdapter2(context,
					mUrlList.subList(0, mUrlList.size() - 1),loader,
					viewTapListener);
		}else{
			toolbar.setVisibility(View.GONE);
			adapter = new MyPagerAdapter2(context,
					mUrlList,loader,
					viewTapListener);
		}


		viewPager.setAdapter(adapter);
		viewPager.setCurrentItem(position);
	}


	/**
	 * 根据传过来的日期字符串计算年龄
	 * 
	 * @param dateStr
	 * @return
	 */
	public static int getAge(Context context, String dateStr) {
		// Expects epoch milliseconds between "(" and "+", as in "X(123456+0800)", where "123456"
		// is parsed. The result is -1 for a blank value, the literal text "null", or either marker
		// missing; non-digits there make parseLong throw.
		String birthStr = "";
		if (StringUtils.isBlank(dateStr) || dateStr.equals("null")
				|| !dateStr.contains("(") || !dateStr.contains("+"))
			return -1;
		birthStr = dateStr.substring(dateStr.indexOf("(") + 1,
				dateStr.indexOf("+"));

		// The millisecond value is turned into a Date through the helper library, formatted as
		// yyyy-MM-dd, split into fields, and passed to calcAge.
		Date birDate = StringUtils.toDate(TimeUtils.getTime(Long
				.parseLong(birthStr)));
		String birstr = new SimpleDateFormat("yyyy-MM-dd").format(birDate);
		String[] birStrings = birstr.split("-");
		int byear = Integer.parseInt(birStrings[0]);
		int bmonth = Integer.parseInt(birStrings[1]);
		int bday = Integer.parseInt(birStrings[2]);
		BirthdayContainer bir = new BirthdayContainer();
		bir.setYear(byear);
		bir.setMmonth(bmonth);
		bir.setDay(bday);
		return calcAge(context, bir);
	}

	public static double transform(double value) {
		// Rounds half up to three decimals, so 1.23456 becomes 1.235. BigDecimal(double) takes the
		// exact binary value, so a value that only looks like a tie may round down.
		BigDecimal b = new BigDecimal(value);
		double f1 = b.setScale(3, BigDecimal.ROUND_HALF_UP).doubleValue();
		return f1;
	}

	/**
	 * 得到应用版本号
	 * 
	 * @param context
	 * @return
	 */
	public static String GetVersionName(Context context) {
		// Returns "Unknown" when the package lookup fails. isNewVersion then meets a non-numeric
		// part and answers false.
		try {
			PackageInfo info = context.getPackageManager().getPackageInfo(
					context.getPackageName(), 0);
			return info.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			return "Unknown";
		}
	}

	/**
	 * 获取内部版本号
	 * 
	 * @param context
	 * @return
	 */
	public static int GetVersionCode(Context context) {
		// Returns 0 when the package lookup fails.
		try {
			PackageInfo info = context.getPackageManager().getPackageInfo(
					context.getPackageName(), 0);
			return info.versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			return 0;
		}
	}

	/**
	 * Called by the image dialogs after removal, with the shortened list and the path that was
	 * removed.
	 */
	public interface ImageDelListener{
		void onDelete(List<?> mList,String delPath);
	}

	public static boolean isNewVersion(Context context, String newVersionName) {
		boolean newVersion = false;
		String version = Helper.GetVersionName(context);
		// Parts are compared as numbers, so new "1.2.10" against installed "1.2.9" is newer,
		// because 10 > 9. Only the new version's parts are walked, so "1.2" against "1.2.1" gives
		// false, and an empty string gives zero parts and false.
		String[] verNew = TextUtils.split(newVersionName, "[\\.]");
		String[] verOld = TextUtils.split(version, "[\\.]");
		int length = verNew.length;
		// The first differing part decides. Equal versions give false. Parts missing from the
		// installed version count as 0, and a non-numeric part gives false.
		try {
		for (int i = 0; i < length; i++) {
			int newPointVal = Integer.valueOf(verNew[i]);
			int oldPointVal = i < verOld.length ? Integer.valueOf(verOld[i]) : 0;
			if (newPointVal > oldPointVal) {
				newVersion = true;
				break;
			} else if (newPointVal < oldPointVal) {
				newVersion = false;
				break;
			}
		}
		} catch (NumberFormatException e) {
			return false;
		}
		return newVersion;
	}

	// 写入日志
	public static String saveUpload2File(String message, String result) {
		// Writes message plus result into a new file under a fixed folder of external storage, but
		// only when storage is mounted. The name joins a fixed prefix, the formatted local time,
		// and the millisecond timestamp. The return value r is never assigned, so it is null in
		// every case.
		String r = null;

		File path = new File(Environment.getExternalStorageDirectory()
				+ "/baby/crash");
		SimpleDateFormat sdf = new SimpleDateFormat(
				"yyyy-MM-dd-HH-mm-ss");
		StringBuffer sb = new StringBuffer();
		sb.append(message + result);
		FileOutputStream fos = null;
		try {
			long timestamp = System.currentTimeMillis();
			String time = sdf.format(new Date());
			String fileName = "testImg" + time + "-" + timestamp + ".log";

			if (Environment.getExternalStorageState().equals(
					Environment.MEDIA_MOUNTED)) {
				// 创建文件夹
				if (!path.exists())
					path.mkdirs();
				fos = new FileOutputStream(path + "/" + fileName);
				fos.write(sb.toString().getBytes());
				fos.close();
			}
		} catch (Exception e) {
			Log.e("error", "an error occured while writing file...", e);
		}
		return r;
	}

	public static boolean writeFile(File outFile, InputStream inputStream,
			boolean append) {
		boolean isFinished = false;
		OutputStream outputStream = null;

		try {
			// Creates the missing parent folders of outFile first, since FileOutputStream does not
			// create them.
			Helper.makeDirs(outFile.getAbsolutePath());
			outputStream = new FileOutputStream(outFile, append);
			byte[] buffer = new byte[1024];
			int length = 0;
			// Copies in 1 KB chunks until read returns -1. The append flag keeps existing content
			// instead of truncating the file.
			while ((length = inputStream.read(buffer)) != -1) {
				outputStream.write(buffer, 0, length);
			}

			outputStream.flush();
			isFinished = true;
		} catch (FileNotFoundException ex) {

		} catch (IOException ex) {

		} finally {
			// The caller's input stream is closed here only when the output stream was opened. A
			// failure while closing turns the result back to false.
			if (outputStream != null) {
				try {
					outputStream.close();
					inputStream.close();
				} catch (IOException e) {
					isFinished = false;
				}
			}
		}

		return isFinished;
	}

	/**
	 * 创建文件夹及其父目录
	 * 
	 * @param filePath
	 * @return
	 */
	public static boolean makeDirs(String filePath) {
		// Treats the argument as a file path and creates its parent folder, so
		// "/mnt/sdcard/a/b.txt" creates "/mnt/sdcard/a". It returns false when the path has no
		// separator, true when the folder already exists, and otherwise the result of mkdirs.
		String folderName = getFolderName(filePath);

		if (StringUtils.isEmpty(folderName)) {
			return false;
		}

		File folder = new File(folderName);
		return (folder.exists() && folder.isDirectory()) ? true : folder
				.mkdirs();
	}

	/**
	 * 根据文件路劲获取路劲目录名称,如/mnt/sdcard/fileName.txt返回/mnt/sdcard
	 * 
	 * @param filePath
	 * @return
	 */
	public static String getFolderName(String filePath) {

		// Null or empty input is returned unchanged, and a bare name such as "a.txt" gives "".
		if (StringUtils.isEmpty(filePath)) {
			return filePath;
		}

		int filePosi = filePath.lastIndexOf(File.separator);
		return (filePosi == -1) ? "" : filePath.substring(0, filePosi);
	}

	public static boolean textMoreThenLines(TextView view, int maxLines) {
		// Compares the text's total single-line width with the usable width times maxLines,
		// ignoring where words wrap. With width 300, padding 10 on each side and maxLines 2, the
		// limit is 560, so text measuring 600 gives true. Before layout the width is 0, so any
		// text with width gives true.
		TextPaint paint = view.getPaint();
		String text = view.getText().toString();
		int viewWidth = view.getWidth() - view.getPaddingRight()
				- view.getPaddingLeft();
		float allTextSize = paint.measureText(text);
		float textOneLineSize = viewWidth;
		return allTextSize > (textOneLineSize * maxLines);
	}

	/**
	 * 给获取的内容中的img 标签加上 宽高
	 * 
	 * @param content
	 * @return
	 */
	public static String getNewContent(String content) {
		try {
			// Jsoup wraps the input in a full html, head and body document, so the returned string
			// includes that wrapper. Any exception returns the input unchanged.
			Document doc = Jsoup.parse(content);
			Elements imgEles = doc.getElementsByTag("img");

			for (Element imgEle : imgEles) {
				// Every img tag gets a width of 100% and a height of auto, so images scale to the
				// container width.
				imgEle.attr("width", "100%").attr("height", "auto");
			}
			content = doc.toString();
		} catch (Exception e) {

		}
		return content;
	}

	public static boolean checkSuperuserApk() {
		// True only when the fixed file under /system/app exists. Any exception while checking
		// gives false.
		try {
			File file = new File("/system/app/Superuser.apk");

			if (file.exists()) {
				return true;
			}
		} catch (Exception e) {
			return false;
		}

		return false;
	}

	public static boolean isWifiProxy(Context context) {
		// Reads the JVM proxy system properties and does not use context. A missing port counts as
		// -1, so the result is true only when both host and port are set.
		String proxyAddress = System.getProperty("http.proxyHost");
		String portStr = System.getProperty("http.proxyPort");
		int proxyPort = Integer
				.parseInt((portStr != null ? portStr : "-1"));
		return !TextUtils.isEmpty(proxyAddress) && (proxyPort != -1);
	}

	public static String getWebViewJS() {
		// Returns a script tag that sets the inline width of each table to 100% and its height to
		// auto. It only affects tables already in the document when the script runs.
		return "<script type=\"text/javascript\">var tables = document.getElementsByTagName('table');"
				+ "for(var i = 0; i<tables.length; i++){"
				+ "tables[i].style.width = '100%';"
				+ "tables[i].style.height = 'auto';"
				+ "}"
				+ "</script>";
	}

}

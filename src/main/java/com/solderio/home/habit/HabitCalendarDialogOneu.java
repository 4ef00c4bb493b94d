/*
 * Shows a bottom-anchored dialog holding a calendar range picker and records the chosen start day,
 * end day and day count in a DialogInfo. builder inflates the layout and hides every optional
 * part. The title, message, point and button setters fill in text and raise flags, and show passes
 * those flags to setLayout to reveal only the requested parts. Because the picker is given this
 * object as its controller, its day and range callbacks rewrite mDialogInfo and the positive
 * button label. The calls must come in order: construct, builder, setters, show, since the setters
 * and show use views and a dialog that only builder creates.
 */
package com.solderio.home.habit;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.andexert.calendarlistview.library.DatePickerController;
import com.andexert.calendarlistview.library.DayPickerView;
import com.andexert.calendarlistview.library.SimpleMonthAdapter;
import com.solderio.home.R;
import com.solderio.home.api.Debug;
import com.solderio.home.api.ToastUitl;
import com.solderio.home.bean.DialogInfo;

public class HabitCalendarDialogOneu
  implements DatePickerController
{
  private Button btn_neg;
  private Button btn_pos;
  private Context context;
  private View view;
  private Display display;
  private String endTime = "";
  private EditText et_content;
  /**
   * These flags record which optional parts a setter asked for. setLayout reads them at show time,
   * after builder has hidden every part.
   */
  private boolean showMsg = false;
  private boolean showNegBtn = false;
  private boolean showPoint = false;
  private boolean showPosBtn = false;
  private boolean showTitle = false;
  private String startTime = "";
  private ImageView img_line;
  private LinearLayout lLayout_bg;
  /**
   * Holds the selection as year-month-day strings plus the day count. The picker callbacks update
   * this one instance, the positive button checks it, and getSaveData hands it out.
   */
  private DialogInfo mDialogInfo = new DialogInfo();
  private Dialog dialog;
  private DayPickerView pickerView;
  /**
   * Millisecond times of the chosen range, always stored with the earlier day in timeInMillisStart
   * once a full range is picked.
   */
  private long timeInMillisEnd;
  private long timeInMillisStart;
  private TextView txt_title;
  private String type = "";
  private TextView txt_msg , txt_point;
  
  /**
   * Captures only the context and display; builder must run before any setter or show.
   */
  public HabitCalendarDialogOneu(Context context)
  {
    this.context = context;
    // The display width sizes the panel in builder.
    WindowManager windowManager = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
    this.display = windowManager.getDefaultDisplay();
  }
  
  public HabitCalendarDialogOneu(Context context, String startTime, String endTime)
  {
    this.context = context;
    WindowManager windowManager = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
    this.display = windowManager.getDefaultDisplay();
    this.startTime = startTime;
    this.endTime = endTime;
  }
  
  /**
   * Even in this one-button form, the positive button will not close the dialog until a full range
   * is picked, because setPositiveButton's date check runs before the listener.
   */
  public static void createAlertDialog(Context context, String title, String message, String positiveText)
  {
    createAlertDialog(context, true, title, message, positiveText, null);
  }
  
  public static void createAlertDialog(Context context, boolean cancelable, String title, String message, String positiveText, View.OnClickListener listener)
  {
    View.OnClickListener clickListener = listener;
    // A null listener is replaced by a no-op so the button wrapper can call it without a null
    // check.
    if (listener == null) {
      clickListener = new View.OnClickListener()
      {
        public void onClick(View v) {}
      };
    }
    // With a null context nothing is built or shown.
    if (context != null) {
      new HabitCalendarDialogOneu(context).builder().setCancelable(cancelable).setTitle(title).setMessage(message).setPositiveButton(positiveText, clickListener).show();
    }
  }
  
  public static void createAlertDialog(Context context, boolean cancelable, String title, String message, String negativeText, View.OnClickListener negativeListener, String positiveText, View.OnClickListener positiveListener)
  {
    View.OnClickListener negListener = negativeListener;
    if (negativeListener == null) {
      negListener = new View.OnClickListener()
      {
        public void onClick(View v) {}
      };
    }
    View.OnClickListener posListener = positiveListener;
    if (positiveListener == null) {
      posListener = new View.OnClickListener()
      {
        public void onClick(View v) {}
      };
    }
    // Supplying both buttons makes setLayout show both of them plus the divider line.
    new HabitCalendarDialogOneu(context).builder().setCancelable(cancelable).setTitle(title).setMessage(message).setNegativeButton(negativeText, negListener).setPositiveButton(positiveText, posListener).show();
  }
  
  /**
   * Called by the picker as its controller to bound the years it offers.
   */
  public int getMaxYear()
  {
    return 2050;
  }
  
  /**
   * Calling builder again discards the earlier views and dialog and starts from a fully hidden
   * layout.
   */
  public HabitCalendarDialogOneu builder()
  {
    this.view = LayoutInflater.from(this.context).inflate(R.layout.habit_calendar_view_alertdialog, null);
    this.type = "builder";
    this.lLayout_bg = ((LinearLayout)this.view.findViewById(R.id.lLayout_bg));
    this.pickerView = ((DayPickerView)this.view.findViewById(R.id.pickerView));
    // Registering this object makes the picker call onDayOfMonthSelected, onDateRangeSelected and
    // getMaxYear.
    this.pickerView.setController(this);
    this.txt_title = ((TextView)this.view.findViewById(R.id.txt_info));
    this.et_content = ((EditText)this.view.findViewById(R.id.et_content));
    // Every optional view starts hidden; setLayout turns on only those that a setter flagged or
    // that a default case needs.
    this.et_content.setText("");
    this.et_content.setVisibility(View.GONE);
    this.txt_title.setVisibility(View.GONE);
    this.txt_msg = ((TextView)this.view.findViewById(R.id.txt_msg));
    this.txt_msg.setVisibility(View.GONE);
    this.txt_point = ((TextView)this.view.findViewById(R.id.txt_point));
    this.txt_point.setVisibility(View.GONE);
    this.btn_neg = ((Button)this.view.findViewById(R.id.btn_neg));
    this.btn_neg.setVisibility(View.GONE);
    this.btn_pos = ((Button)this.view.findViewById(R.id.btn_pos));
    this.btn_pos.setVisibility(View.GONE);
    this.img_line = ((ImageView)this.view.findViewById(R.id.img_line));
    this.img_line.setVisibility(View.GONE);
    // The dialog takes the inflated view as its content, and its window is pinned to the bottom of
    // the screen.
    this.dialog = new Dialog(this.context, R.style.HabitAlertDialogStyle);
    this.dialog.setContentView(this.view);
    Window window = this.dialog.getWindow();
    window.getAttributes();
    window.setGravity(Gravity.BOTTOM);
    // Full display width, content height.
    this.lLayout_bg.setLayoutParams(new FrameLayout.LayoutParams(this.display.getWidth(), FrameLayout.LayoutParams.WRAP_CONTENT));
    return this;
  }
  
  /**
   * Only dismisses the dialog; mDialogInfo keeps the selection, so getSaveData still returns it
   * afterwards.
   */
  public void save()
  {
    this.dialog.dismiss();
  }
  
  /**
   * Returns the live instance that later picker callbacks keep changing, not a snapshot.
   */
  public DialogInfo getSaveData()
  {
    return mDialogInfo;
  }
  
  // Number of days from start to end, both included; never negative
  public int getGapCount(long startDate, long endDate) {
    // The difference is rounded to whole days, so an hour gained or lost to daylight saving does
    // not change the count. For example, a 2-day difference is 172,800,000 ms,
    // which divided by 86,400,000 gives 2, plus 1 gives 3. An end exactly one day before the start
    // gives 0, and anything further back is clamped to 0.
    int day =  (int)Math.round( (endDate - startDate) / (double)(1000 * 60 * 60 * 24)) + 1;
    return day>=0?day:0;
  }
  
  /**
   * An empty title falls back to a built-in placeholder; any other value is shown as given.
   */
  public HabitCalendarDialogOneu setTitle(String title)
  {
    this.showTitle = true;
    if ("".equals(title)) {
      this.txt_title.setText("标题");
    } else {
      this.txt_title.setText(title);
    }
    this.txt_title.setTextSize(17.0F);
    return this;
  }
  
  /**
   * Both branches end with the given text, so only the flag, the size 15 and the grey colour
   * depend on this call.
   */
  public HabitCalendarDialogOneu setMessage(String message)
  {
    this.showMsg = true;
    if ("".equals(message)) {
      this.txt_msg.setText("");
    } else {
      this.txt_msg.setText(message);
    }
    this.txt_msg.setTextSize(15.0F);
    this.txt_msg.setTextColor(Color.parseColor("#666666"));
    return this;
  }
  
  /**
   * An empty point falls back to a built-in hint text.
   */
  public HabitCalendarDialogOneu setPoint(String point)
  {
    this.showPoint = true;
    if ("".equals(point)) {
      this.txt_point.setText("仔细填写");
    } else {
      this.txt_point.setText(point);
    }
    return this;
  }
  
  public HabitCalendarDialogOneu setCancelable(boolean cancelable)
  {
    this.dialog.setCancelable(cancelable);
    return this;
  }
  
  /**
   * The wrapper checks the selection before calling listener, so a click with no complete range
   * leaves the dialog open.
   */
  public HabitCalendarDialogOneu setPositiveButton(String text, final View.OnClickListener listener)
  {
    this.showPosBtn = true;
    if ("".equals(text)) {
      this.btn_pos.setText("确定");
    } else {
      this.btn_pos.setText(text);
    }
    this.btn_pos.setOnClickListener(new View.OnClickListener()
    {
      public void onClick(View v)
      {
        // Appending "" turns a null start into the string "null", so one comparison covers both
        // the unset case and the empty case. Example: on a fresh DialogInfo with no start, this
        // shows a toast and returns.
        if ((HabitCalendarDialogOneu.this.mDialogInfo.getStartTime()+"").equals("null")||(HabitCalendarDialogOneu.this.mDialogInfo.getStartTime()+"").equals(""))
        {
          ToastUitl.showLong("请选择开始或结束日期");
          return;
        }
        // onDayOfMonthSelected and the no-end branch of onDateRangeSelected both set the end to
        // "", so a lone day always stops here until a second day is picked.
        if ((HabitCalendarDialogOneu.this.mDialogInfo.getEedTime()+"").equals("null")||(HabitCalendarDialogOneu.this.mDialogInfo.getEedTime()+"").equals(""))
        {
          ToastUitl.showLong("请选择开始或结束日期");
          return;
        }
        // listener runs before dismiss, so it can still read getSaveData while the dialog is on
        // screen.
        listener.onClick(v);
        HabitCalendarDialogOneu.this.dialog.dismiss();
      }
    });
    return this;
  }
  
  public HabitCalendarDialogOneu setNegativeButton(String text, final View.OnClickListener listener)
  {
    this.showNegBtn = true;
    if ("".equals(text)) {
      this.btn_neg.setText("取消");
    } else {
      this.btn_neg.setText(text);
    }
    this.btn_neg.setOnClickListener(new View.OnClickListener()
    {
      public void onClick(View v)
      {
        // No date check here: the negative button always calls its listener and closes.
        listener.onClick(v);
        HabitCalendarDialogOneu.this.dialog.dismiss();
      }
    });
    return this;
  }
  
  private void setLayout()
  {
    // With neither a title nor a message, a default title is shown so the dialog is never
    // headless.
    if ((!this.showTitle) && (!this.showMsg))
    {
      this.txt_title.setText("提示");
      this.txt_title.setVisibility(View.VISIBLE);
    }
    if (this.showTitle) {
      this.txt_title.setVisibility(View.VISIBLE);
    }
    if (this.showMsg) {
      this.txt_msg.setVisibility(View.VISIBLE);
    }
    if (this.showPoint) {
      this.txt_point.setVisibility(View.VISIBLE);
    }
    // With no button configured, a default positive button appears that only dismisses, skipping
    // the date check of setPositiveButton.
    if ((!this.showPosBtn) && (!this.showNegBtn))
    {
      this.btn_pos.setText("确定");
      this.btn_pos.setVisibility(View.VISIBLE);
      this.btn_pos.setBackgroundResource(R.drawable.habit_alertdialog_single_selector);
      this.btn_pos.setOnClickListener(new View.OnClickListener()
      {
        public void onClick(View v)
        {
          HabitCalendarDialogOneu.this.dialog.dismiss();
        }
      });
    }
    // Two buttons keep their layout backgrounds and get the divider between them; a single button
    // uses the single-button background instead.
    if ((this.showPosBtn) && (this.showNegBtn))
    {
      this.btn_pos.setVisibility(View.VISIBLE);
      this.btn_neg.setVisibility(View.VISIBLE);
      this.img_line.setVisibility(View.VISIBLE);
    }
    if ((this.showPosBtn) && (!this.showNegBtn))
    {
      this.btn_pos.setVisibility(View.VISIBLE);
      this.btn_pos.setBackgroundResource(R.drawable.habit_alertdialog_single_selector);
    }
    if ((!this.showPosBtn) && (this.showNegBtn))
    {
      this.btn_neg.setVisibility(View.VISIBLE);
      this.btn_neg.setBackgroundResource(R.drawable.habit_alertdialog_single_selector);
    }
  }
  
  public void show()
  {
    setLayout();
    // The cast requires the context to be an Activity, and no dialog is shown while that Activity
    // is finishing.
    if (!((Activity)this.context).isFinishing())
    {
      if (this.dialog != null) {
        this.dialog.show();
      }
    }
  }
  
  /**
   * A single tap counts as one day: the end is cleared to "" and its millis to 0, while the start
   * keeps any earlier value. The positive button therefore still refuses to close.
   */
  public void onDayOfMonthSelected(int year, int month, int day)
  {
    Log.e("Day Selected", day + " / " + month + " / " + year);
    this.timeInMillisEnd=0;
    this.btn_pos.setText("确定 (共1天）");
    this.mDialogInfo.setDayCount("1");
    this.mDialogInfo.setEedTime("");
  }
  
  public void onDateRangeSelected(SimpleMonthAdapter.SelectedDays<SimpleMonthAdapter.CalendarDay> selectedDays)
  {
    Debug.e("selectedDays", String.valueOf( selectedDays.getFirst())+String.valueOf(selectedDays.getLast()));
    SimpleMonthAdapter.CalendarDay firstDay = selectedDays.getFirst();
    SimpleMonthAdapter.CalendarDay lastDay = selectedDays.getLast();
    int startYear = firstDay.getYear();
    int startMonth = firstDay.getMonth();
    int startDay = firstDay.getDay();
    int endYear = lastDay.getYear();
    int endMonth = lastDay.getMonth();
    int endDay = lastDay.getDay();
    // Millisecond times of each end; their difference decides both the order and the day count.
    long firstTime = firstDay.getDate().getTime();
    long lastTime = lastDay.getDate().getTime();
    Debug.e("selectedDays1", startYear+"-"+startMonth+"-"+startDay);
    Debug.e("selectedDays2", endYear+"-"+endMonth+"-"+endDay);
    // A lastTime of zero or below is treated as no end chosen: only the start is kept, and the
    // count is 0.
    if(lastTime>0){
      // Ends are swapped when the last tap is earlier. Example: first on day 5 and last on day 3
      // gives start day 3, end day 5, and a count of 3. Equal times take the swap branch and give
      // a count of 1. The month is written exactly as CalendarDay returns it, without zero
      // padding.
      if(lastTime-firstTime>0){
        this.timeInMillisStart=firstTime;
        this.timeInMillisEnd=lastTime;
        this.mDialogInfo.setStartTime(startYear+"-"+startMonth+"-"+startDay);
        this.mDialogInfo.setEedTime(endYear+"-"+endMonth+"-"+endDay);
      }else{
        this.timeInMillisStart=lastTime;
        this.timeInMillisEnd=firstTime;
        this.mDialogInfo.setEedTime(startYear+"-"+startMonth+"-"+startDay);
        this.mDialogInfo.setStartTime(endYear+"-"+endMonth+"-"+endDay);
      }
      // The stored count and the label use the same getGapCount result, so the two always agree.
      mDialogInfo.setDayCount(getGapCount(timeInMillisStart,timeInMillisEnd)+"");
      this.btn_pos.setText("确定 (共"+getGapCount(timeInMillisStart,timeInMillisEnd)+"天）");
    }else{
      this.mDialogInfo.setStartTime(startYear+"-"+startMonth+"-"+startDay);
      this.btn_pos.setText("确定 (共0天）");
      this.mDialogInfo.setDayCount("0");
      this.mDialogInfo.setEedTime("");
    }
  }
}

/*
 * Custom LinearLayout that shows a countdown of up to 999 hours, 59 minutes and 59 seconds, with
 * one TextView per digit. setTime splits the numbers into digits and writes them to the views.
 * From then on, the views' text is the only running state. start schedules a Timer that posts a
 * message every second to a Handler, which decrements the seconds' unit digit and borrows
 * leftwards through the other digits. When every digit borrows at once, the count was already
 * zero, so the timer stops, the display is reset to zeros and the registered onTimeOut runs.
 */
package com.dralanex.widgets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dralanex.R;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 抢购倒计时自定义控件
 *
 */
@SuppressLint("HandlerLeak")
public class RushBuyCountDownTimerView extends LinearLayout {

    private Context context;
    /**
     * Non-null only while a countdown runs; start checks it so only one timer exists, and stop
     * clears it.
     */
    private Timer timer;
    /**
     * These digit values are written only by setTime; each tick reads and writes the TextViews
     * instead.
     */
    private int hour_hundred, hour_decade, hour_unit;// 表示小时的 个位 十位 百位
    private TextView tv_hour_hundred, tv_hour_decade, tv_hour_unit;// 表示小时的 个位 十位 百位
    private int min_unit, min_decade;// 表示分的 个位 十位
    private TextView tv_min_unit, tv_min_decade;// 表示分的 个位 十位
    private int sec_unit, sec_decade;// 表示秒的 个位 十位
    private TextView tv_sec_unit, tv_sec_decade;// 表示秒的 个位 十位

    /**
     * Text size in dp, or 0 when the attribute is unset, in which case the layout's own size is
     * kept.
     */
    private float text_size;

    public RushBuyCountDownTimerView(Context context) {
        this(context, null);
    }

    public RushBuyCountDownTimerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RushBuyCountDownTimerView(final Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        // 填充布局
        LayoutInflater inflateService = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RushBuyCountDownTimerView);
        // The count style (rbCountStyle): 1 selects the index layout, anything else (-1 when unset)
        // the default layout.
        int COUNT_STYLE = ta.getInteger(R.styleable.RushBuyCountDownTimerView_rbCountStyle, -1);
        // getDimension returns pixels; dividing by density gives dp to match COMPLEX_UNIT_DIP
        // below, e.g. 24px at density 2 becomes 12dp.
        text_size = ta.getDimension(R.styleable.RushBuyCountDownTimerView_rbTextSize, 0) / context.getResources().getDisplayMetrics().density;
        ta.recycle();

        View view;
        if (COUNT_STYLE == 1) {
            // Both layouts are inflated into this view and must supply every digit id looked up
            // below.
            view = inflateService.inflate(R.layout.index_view_countdowntimer, this);
        } else {
            view = inflateService.inflate(R.layout.view_countdowntimer, this);
        }

        // 初始化各控件
        tv_hour_hundred = (TextView) view.findViewById(R.id.tv_hour_hundred);
        tv_hour_decade = (TextView) view.findViewById(R.id.tv_hour_decade);
        tv_hour_unit = (TextView) view.findViewById(R.id.tv_hour_unit);

        tv_min_decade = (TextView) view.findViewById(R.id.tv_min_decade);
        tv_min_unit = (TextView) view.findViewById(R.id.tv_min_unit);

        tv_sec_decade = (TextView) view.findViewById(R.id.tv_sec_decade);
        tv_sec_unit = (TextView) view.findViewById(R.id.tv_sec_unit);

        if (text_size != 0) {
            tv_hour_hundred.setTextSize(TypedValue.COMPLEX_UNIT_DIP, text_size);
            tv_hour_decade.setTextSize(TypedValue.COMPLEX_UNIT_DIP, text_size);
            tv_hour_unit.setTextSize(TypedValue.COMPLEX_UNIT_DIP, text_size);

            tv_min_decade.setTextSize(TypedValue.COMPLEX_UNIT_DIP, text_size);
            tv_min_unit.setTextSize(TypedValue.COMPLEX_UNIT_DIP, text_size);

            tv_sec_decade.setTextSize(TypedValue.COMPLEX_UNIT_DIP, text_size);
            tv_sec_unit.setTextSize(TypedValue.COMPLEX_UNIT_DIP, text_size);
        }

    }

    /**
     * 通过 传入小时 分 秒初始化控件上的 小时 分 秒 <br/>
     * 注意 小时 0 - 999 ； 分 秒 0 - 59 ；
     *
     * @param hour
     * @param min
     * @param sec
     */
    public void setTime(int hour, int min, int sec) {
        // Any out-of-range value throws, since each field has a fixed number of digit views: three
        // for hours, two each for minutes and seconds.
        if (hour >= 1000 || min >= 60 || sec >= 60 || hour < 0 || min < 0 || sec < 0) {
            throw new RuntimeException("Time format is error,please check out your code");
        }
        // 计算小时
        if (hour >= 100) {
            tv_hour_hundred.setVisibility(View.VISIBLE);
            // E.g. hour 235: hundred 2, decade (235-200)/10 = 3, unit 235-200-30 = 5.
            hour_hundred = hour / 100;
            hour_decade = (hour - hour_hundred * 100) / 10;
            hour_unit = hour - (hour_hundred * 100) - (hour_decade) * 10;
            tv_hour_hundred.setText(hour_hundred + "");
            tv_hour_decade.setText(hour_decade + "");
            tv_hour_unit.setText(hour_unit + "");
        } else {
            // Below 100 the hundreds view is hidden and its text is left unchanged.
            tv_hour_hundred.setVisibility(View.GONE);
            hour_decade = hour / 10;
            hour_unit = hour - hour_decade * 10;
            tv_hour_decade.setText(hour_decade + "");
            tv_hour_unit.setText(hour_unit + "");
        }

        // 计算 分
        min_decade = (min / 10);
        // E.g. min 47: decade 4, unit 47-40 = 7.
        min_unit = min - min_decade * 10;
        tv_min_decade.setText(min_decade + "");
        tv_min_unit.setText(min_unit + "");

        // 计算秒
        sec_decade = sec / 10;
        sec_unit = sec - sec_decade * 10;
        tv_sec_decade.setText(sec_decade + "");
        tv_sec_unit.setText(sec_unit + "");

    }

    // 设置倒计时

    public void start(final int hour) {
        // hour only chooses the mode: 100 or more uses the three-digit hour chain, otherwise the
        // two-digit chain, so it should match the hour given to setTime. A second call while the
        // timer runs does nothing.
        if (timer == null) {
            timer = new Timer();
            // Period 1000 ms with no initial delay, so the first decrement happens right away; the
            // timer thread only posts messages and leaves the views to the handler's thread.
            timer.schedule(new TimerTask() {

                @Override
                public void run() {
                    // 倒数
                    if (hour >= 100) {
                        handler.sendEmptyMessage(0);
                    } else {
                        handler.sendEmptyMessage(1);
                    }
                }
            }, 0, 1000);
        }

    }

    public void stop() {
        // Cancelling and then nulling lets a later start create a fresh Timer.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * Built with the no-argument Handler constructor during view construction, so it uses that
     * thread's Looper and every digit update runs there.
     */
    private Handler handler = new Handler() {

        public void handleMessage(android.os.Message msg) {

            switch (msg.what) {
            case 0:
                countDownHaHundred();
                break;
            case 1:
                countDown();
                break;
            default:
                break;
            }
        };
    };

    // 小时为三位数时的倒计时
    private void countDownHaHundred() {
        // && short-circuits, so a digit is decremented only when every digit to its right
        // borrowed. E.g. 00:01:00 becomes 00:00:59: seconds unit 0 wraps to 9, seconds tens 0
        // wraps to 5, minutes unit 1 drops to 0 without a borrow, and the chain stops.
        if (isCarry4Unit(tv_sec_unit) && isCarry4Decade(tv_sec_decade) && isCarry4Unit(tv_min_unit)
            && isCarry4Decade(tv_min_decade) && isCarry4Unit(tv_hour_unit) && isCarry4HandredrDecade(tv_hour_decade)
            && isCarry4Hundred(tv_hour_hundred)) {
            // Reaching here means every digit was zero before this tick; stopping ends further
            // ticks, and setTime overwrites the wrapped digits with zeros.
            stop();
            // callback
            setTime(0, 0, 0);
            // Called directly, so a callback must be registered through setOnTimeOutClick before
            // the count reaches zero.
            icallBack.onTimeOut();
        }

    }

    // 一般情况下的
    private void countDown() {
        // Same chain with two hour digits; the hour tens uses the 0-to-5 wrap, but it only borrows
        // when the whole count is zero, and setTime then resets it.
        if (isCarry4Unit(tv_sec_unit) && isCarry4Decade(tv_sec_decade) && isCarry4Unit(tv_min_unit) && isCarry4Decade(tv_min_decade)
            && isCarry4Unit(tv_hour_unit) && isCarry4Decade(tv_hour_decade)) {
            stop();
            // 倒计时为0时的相应的操作
            setTime(0, 0, 0);
            icallBack.onTimeOut();
        }

    }

    /**
     * Clamps at 0 instead of wrapping and hides the hundreds view once it reads 0; returns true
     * only when it was already 0.
     */
    private boolean isCarry4Hundred(TextView hour_hundred) {
        boolean isCarry = false;
        // Each isCarry method parses the view's text, so every digit view must hold a number, as
        // setTime ensures, before the first tick.
        int hundred = Integer.valueOf(hour_hundred.getText().toString());
        hundred--;
        if (hundred < 0) {
            hundred = 0;
            hour_hundred.setText(hundred + "");
            hour_hundred.setVisibility(View.GONE);
            isCarry = true;
        } else {
            if (hundred == 0) {
                hour_hundred.setVisibility(View.GONE);
            }
            hour_hundred.setText(hundred + "");
            isCarry = false;
        }
        return isCarry;
    }

    private boolean isCarry4HandredrDecade(TextView hour_decade) {
        boolean isCarry = false;
        int tenth = Integer.valueOf(hour_decade.getText().toString());
        tenth--;
        if (tenth < 0) {
            // In three-digit mode the hour tens wrap from 0 to 9, e.g. 100:00:00 becomes 99:59:59
            // with the hundreds view hidden.
            tenth = 9;
            hour_decade.setText(tenth + "");
            isCarry = true;
        } else {
            hour_decade.setText(tenth + "");
            isCarry = false;
        }
        return isCarry;
    }

    private boolean isCarry4Decade(TextView tv) {
        boolean isCarry = false;
        int tenth = Integer.valueOf(tv.getText().toString());
        tenth--;
        if (tenth < 0) {
            // Tens of minutes and seconds wrap from 0 to 5, so 0:00 borrows into 5:9.
            tenth = 5;
            tv.setText(tenth + "");
            isCarry = true;
        } else {
            tv.setText(tenth + "");
            isCarry = false;
        }
        return isCarry;
    }

    private boolean isCarry4Unit(TextView unit) {
        boolean isCarry = false;
        int second = Integer.valueOf(unit.getText().toString());
        second--;
        if (second < 0) {
            // Unit digits wrap from 0 to 9 and report a borrow.
            second = 9;
            unit.setText(second + "");
            isCarry = true;
        } else {
            unit.setText(second + "");
            isCarry = false;
        }
        return isCarry;
    }

    /**
     * Stores the listener whose onTimeOut runs when the countdown ends.
     */
    public void setOnTimeOutClick(ICoallBack ib) {
        this.icallBack = ib;
    }

    ICoallBack icallBack = null;

    public interface ICoallBack {
        public void onTimeOut();
    }
}

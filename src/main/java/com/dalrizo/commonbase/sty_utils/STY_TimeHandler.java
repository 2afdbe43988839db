/*
 * Runs a once-per-second countdown of a remaining time held in seconds and writes its day, hour,
 * minute and second parts into TextViews held through WeakReferences, so pending posts do not keep
 * those views reachable. TimeRun stores a kind and runs runnable at once. runnable picks a
 * formatter by kind and reposts itself on handler every 1000 ms while ms is non-negative. The
 * formatters read ms, update the views and count ms down, so ms is the state shared by runnable,
 * the formatters and countDownTimerData. clear ends the handler chain and drops the view
 * references.
 */
package com.dalrizo.commonbase.sty_utils;

import android.content.Context;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.dalrizo.commonbase.R;

import java.lang.ref.WeakReference;

public class STY_TimeHandler {
    /**
     * Remaining time in whole seconds, as the divisions by 86400, 3600 and 60 show, not
     * milliseconds. clear sets it to -1, which makes runnable return without posting.
     */
    private long ms;
    // 过期天数
    private WeakReference<TextView> textView_dayWR;
    // 过期小时的数量
    private WeakReference<TextView> textView_hourWR;
    // 过期分钟的数量
    private WeakReference<TextView> textView_minuteWR;
    // 过期秒的数量
    private WeakReference<TextView> textView_milliSecondWR;

    private boolean countdownMark;
    /**
     * Set by TimeRun: "day" selects day_time, "dayAct" selects day_time_act, and any other value
     * selects hour_time.
     */
    private String kind;

    /**
     * Unit label views that day_time and day_time_act show or hide along with their numbers. They
     * are held strongly, and only the first constructor assigns them.
     */
    public TextView dayTextTv;
    public TextView hourTextTv;
    public TextView minuteTextTv;
    public Context context;

    /**
     * Only this constructor sets context and the three label views, which the day formatters read
     * on every tick.
     */
    public STY_TimeHandler(Context context, long ms, TextView textView_day, TextView textView_hour, TextView textView_minute, TextView textView_milliSecond, TextView dayTextTv, TextView hourTextTv, TextView minuteTextTv) {
        this.ms = ms;
        this.textView_dayWR = new WeakReference<>(textView_day);
        this.textView_hourWR = new WeakReference<>(textView_hour);
        this.textView_minuteWR = new WeakReference<>(textView_minute);
        this.textView_milliSecondWR = new WeakReference<>(textView_milliSecond);
        this.context = context;
        this.dayTextTv = dayTextTv;
        this.hourTextTv = hourTextTv;
        this.minuteTextTv = minuteTextTv;
    }

    /**
     * Without a day view, textView_dayWR stays null, so day_time and day_time_act skip all work
     * and leave ms unchanged. Only hour_time updates from this setup.
     */
    public STY_TimeHandler(long ms, TextView textView_hour, TextView textView_minute, TextView textView_milliSecond) {
        this.ms = ms;
        this.textView_hourWR = new WeakReference<>(textView_hour);
        this.textView_minuteWR = new WeakReference<>(textView_minute);
        this.textView_milliSecondWR = new WeakReference<>(textView_milliSecond);
    }

    public STY_TimeHandler(long ms, TextView textView_day, TextView textView_hour, TextView textView_minute, TextView textView_milliSecond) {
        this.ms = ms;
        this.textView_dayWR = new WeakReference<>(textView_day);
        this.textView_hourWR = new WeakReference<>(textView_hour);
        this.textView_minuteWR = new WeakReference<>(textView_minute);
        this.textView_milliSecondWR = new WeakReference<>(textView_milliSecond);
    }
    /**
     * The first tick happens synchronously here, and later ticks come from handler posts. runnable
     * dereferences kind, so this must be called before runnable runs. Each call starts another
     * post chain that works on the same ms.
     */
    public void TimeRun(String kind) {
        this.kind = kind;
        runnable.run();
    }

    /**
     * Setting ms to -1 makes any callback already running return at its first check. Nulling the
     * references makes the formatters skip their work. removeCallbacksAndMessages(null) drops
     * every pending post on this handler.
     */
    public void clear() {
        this.ms = -1L;
        this.textView_dayWR = null;
        this.textView_hourWR = null;
        this.textView_minuteWR = null;
        this.textView_milliSecondWR = null;
        handler.removeCallbacksAndMessages(null);
        handler.removeCallbacks(runnable);
    }
    /**
     * The no-argument Handler binds to the Looper of the thread that constructs this object, so
     * runnable runs on that thread.
     */
    public Handler handler = new Handler();
    // 每秒刷新一次，直到 ms 小于 0
    public Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (ms < 0) {
                return;
            }

            if (kind.equals("day")) {
                day_time();
            } else if (kind.equals("dayAct")) {
                day_time_act();
            } else {
                hour_time();
            }
            // After a formatter takes ms from 0 to -1, this check ends the chain. With
            // day_time_act and no listener set, ms stays at 0, so the post repeats every second
            // with nothing shown.
            if (ms >= 0) {
                handler.postDelayed(this, 1000);
            }
        }
    };

    /**
     * Same layout as day_time but with dark text. It only counts down while ms > 0; at 0, if a
     * timeHandlerListener is set, it moves ms to -1 and notifies the listener once.
     */
    public void day_time_act() {
        // Example: ms = 90061 gives day 1 (86400 s), hour (3661)/3600 = 1, minute 61/60 = 1 and
        // second 1, so the views show 01 D, 01 H, 01 M and 01 S.
        long day = ms / (60 * 60 * 24);// 天
        long hour = (ms - day * 60 * 60 * 24) / (60 * 60);// 小时

        long minute = (ms - day * 60 * 60 * 24 - hour * 60 * 60) / 60;// 分
        // For non-negative ms, the remainder left after minutes is already below 60, so % 1000
        // leaves it unchanged.
        long second = (ms - day * 60 * 60 * 24 - hour * 60 * 60 - minute * 60) % 1000;// 秒
        // 输出结果
        LogUtils.eTag("dsadsdadsaasd", 1000 + "=====");

        // The references are null after clear or with the three-view constructor. get() may also
        // return null once a view has been collected, and in either case nothing is written and ms
        // is not decremented.
        if (textView_hourWR != null && textView_minuteWR != null && textView_milliSecondWR != null && textView_dayWR != null) {
            LogUtils.eTag("dsadsdadsaasd", 1000 + "=dddd====");

            TextView textView_hour = textView_hourWR.get();
            TextView textView_day = textView_dayWR.get();
            TextView textView_minute = textView_minuteWR.get();
            TextView textView_milliSecond = textView_milliSecondWR.get();
            if (textView_day != null && textView_hour != null && textView_minute != null && textView_milliSecond != null) {
                if (ms > 0) {
                    // Below one day, the day number and its label are hidden rather than shown as
                    // 00. Hours, minutes and seconds stay visible with leading zeros.
                    if (day > 0) {
                        if (day < 10) {
                            String mday = "0" + day;
                            textView_day.setText(STY_PriceTogetherUtils.priceHomeTogether(context, mday, "D", 12, 10, R.color.sty_commonbase_141414));
                        } else {
                            String mday = "" + day;
                            textView_day.setText(STY_PriceTogetherUtils.priceHomeTogether(context, mday, "D", 12, 10, R.color.sty_commonbase_141414));
                        }
                        textView_day.setVisibility(View.VISIBLE);
                        dayTextTv.setVisibility(View.VISIBLE);
                    } else {
                        dayTextTv.setVisibility(View.GONE);
                        textView_day.setVisibility(View.GONE);
                    }
                    if (hour < 0) {
                        textView_hour.setVisibility(View.GONE);
                        hourTextTv.setVisibility(View.GONE);

                    } else {
                        if (hour < 10) {

                            String mhour = "0" + hour;
                            textView_hour.setText(STY_PriceTogetherUtils.priceHomeTogether(context, mhour, "H", 12, 10, R.color.sty_commonbase_141414));
                        } else {
                            String mhour = "" + hour;
                            textView_hour.setText(STY_PriceTogetherUtils.priceHomeTogether(context, mhour, "H", 12, 10, R.color.sty_commonbase_141414));
                        }
                        textView_hour.setVisibility(View.VISIBLE);
                        hourTextTv.setVisibility(View.VISIBLE);
                    }
                    if (minute < 0) {
                        textView_minute.setVisibility(View.GONE);
                        minuteTextTv.setVisibility(View.GONE);
                    } else {
                        if (minute < 10) {
                            String mminute = "0" + minute;
                            textView_minute.setText(STY_PriceTogetherUtils.priceHomeTogether(context, mminute, "M", 12, 10, R.color.sty_commonbase_141414));
                        } else {
                            String mminute = "" + minute;
                            textView_minute.setText(STY_PriceTogetherUtils.priceHomeTogether(context, mminute, "M", 12, 10, R.color.sty_commonbase_141414));
                        }
                        textView_minute.setVisibility(View.VISIBLE);
                        minuteTextTv.setVisibility(View.VISIBLE);
                    }
                    if (second < 0) {
                        textView_milliSecond.setVisibility(View.GONE);
                    } else {
                        if (second < 10) {
                            String mmSecond = "0" + second;
                            textView_milliSecond.setText(STY_PriceTogetherUtils.priceHomeTogether(context, mmSecond, "S", 12, 10, R.color.sty_commonbase_141414));
                        } else {
                            String mmSecond = "" + second;
                            textView_milliSecond.setText(STY_PriceTogetherUtils.priceHomeTogether(context, mmSecond, "S", 12, 10, R.color.sty_commonbase_141414));
                        }
                        textView_milliSecond.setVisibility(View.VISIBLE);
                    }
                    // The decrement happens only when all views were present, so ticks are not
                    // counted while a view is missing.
                    ms--;
                } else if (ms == 0) {
                    if (timeHandlerListener != null) {
                        ms--;
                        timeHandlerListener.clickHandler();
                    }

                }
            }

        }
    }


    /**
     * This CountDownTimer runs apart from handler, and clear() does not stop it because no
     * reference is kept. ms, a count of seconds, is converted to its total duration in milliseconds. Each onTick calls
     * day_time, which also decrements ms, so it adds to any running runnable.
     */
    public void countDownTimerData() {
        new CountDownTimer(ms * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                day_time();
            }

            @Override
            public void onFinish() {

            }
        }.start();

    }

    /**
     * Read only by day_time_act at ms == 0. It may be assigned directly or through the setter.
     */
    public TimeHandlerListener timeHandlerListener;

    public interface TimeHandlerListener {
        void clickHandler();
    }

    /**
     * Returns the same listener it was given.
     */
    public TimeHandlerListener setTimeHandlerListener(TimeHandlerListener timeHandlerListener) {
        this.timeHandlerListener = timeHandlerListener;
        return timeHandlerListener;
    }

    /**
     * Same arithmetic as day_time_act, but colored with the FFFFFF resource. It has no ms > 0
     * guard, so at ms 0 it shows 00 for hours, minutes and seconds, hides the day, and moves ms to
     * -1.
     */
    public void day_time() {
        long day = ms / (60 * 60 * 24);// 天
        long hour = (ms - day * 60 * 60 * 24) / (60 * 60);// 小时

        long minute = (ms - day * 60 * 60 * 24 - hour * 60 * 60) / 60;// 分
        long second = (ms - day * 60 * 60 * 24 - hour * 60 * 60 - minute * 60) % 1000;// 秒
        // 输出结果
        LogUtils.eTag("dsadsdadsaasd", 1000 + "=====");

        if (textView_hourWR != null && textView_minuteWR != null && textView_milliSecondWR != null && textView_dayWR != null) {
            LogUtils.eTag("dsadsdadsaasd", 1000 + "=dddd====");

            TextView textView_hour = textView_hourWR.get();
            TextView textView_day = textView_dayWR.get();
            TextView textView_minute = textView_minuteWR.get();
            TextView textView_milliSecond = textView_milliSecondWR.get();
            if (textView_day != null && textView_hour != null && textView_minute != null && textView_milliSecond != null) {
                // Example: ms = 3725 has day 0, so the day view and its label are hidden and the
                // rest show 01 H, 02 M and 05 S.
                if (day > 0) {
                    if (day < 10) {
                        String mday = "0" + day;
                        textView_day.setText(STY_PriceTogetherUtils.priceHomeTogether(context, mday, "D", 12, 10, R.color.sty_commonbase_FFFFFF));
                    } else {
                        String mday = "" + day;
                        textView_day.setText(STY_PriceTogetherUtils.priceHomeTogether(context, mday, "D", 12, 10, R.color.sty_commonbase_FFFFFF));
                    }
                    textView_day.setVisibility(View.VISIBLE);
                    dayTextTv.setVisibility(View.VISIBLE);
                } else {
                    dayTextTv.setVisibility(View.GONE);
                    textView_day.setVisibility(View.GONE);
                }
                if (hour < 0) {
                    textView_hour.setVisibility(View.GONE);
                    hourTextTv.setVisibility(View.GONE);

                } else {
                    if (hour < 10) {

                        String mhour = "0" + hour;
                        textView_hour.setText(STY_PriceTogetherUtils.priceHomeTogether(context, mhour, "H", 12, 10, R.color.sty_commonbase_FFFFFF));
                    } else {
                        String mhour = "" + hour;
                        textView_hour.setText(STY_PriceTogetherUtils.priceHomeTogether(context, mhour, "H", 12, 10, R.color.sty_commonbase_FFFFFF));
                    }
                    textView_hour.setVisibility(View.VISIBLE);
                    hourTextTv.setVisibility(View.VISIBLE);
                }
                if (minute < 0) {
                    textView_minute.setVisibility(View.GONE);
                    minuteTextTv.setVisibility(View.GONE);
                } else {
                    if (minute < 10) {
                        String mminute = "0" + minute;
                        textView_minute.setText(STY_PriceTogetherUtils.priceHomeTogether(context, mminute, "M", 12, 10, R.color.sty_commonbase_FFFFFF));
                    } else {
                        String mminute = "" + minute;
                        textView_minute.setText(STY_PriceTogetherUtils.priceHomeTogether(context, mminute, "M", 12, 10, R.color.sty_commonbase_FFFFFF));
                    }
                    textView_minute.setVisibility(View.VISIBLE);
                    minuteTextTv.setVisibility(View.VISIBLE);
                }
                if (second < 0) {
                    textView_milliSecond.setVisibility(View.GONE);
                } else {
                    if (second < 10) {
                        String mmSecond = "0" + second;
                        textView_milliSecond.setText(STY_PriceTogetherUtils.priceHomeTogether(context, mmSecond, "S", 12, 10, R.color.sty_commonbase_FFFFFF));
                    } else {
                        String mmSecond = "" + second;
                        textView_milliSecond.setText(STY_PriceTogetherUtils.priceHomeTogether(context, mmSecond, "S", 12, 10, R.color.sty_commonbase_FFFFFF));
                    }
                    textView_milliSecond.setVisibility(View.VISIBLE);
                }
                ms--;
            }

        }

    }

    /**
     * Needs only the hour, minute and second views and writes plain text. Hours are not split into
     * days, so ms = 90061 shows 25:01:01.
     */
    public void hour_time() {
        long hour = ms / (60 * 60);// 小时
        long minute = (ms - hour * 60 * 60) / 60;// 分
        // The value is already below 60 after hours and minutes are removed, so % 1000 does not
        // change it. Example: ms = 3725 yields 01, 02 and 05.
        long milliSecond = (ms - hour * 60 * 60 - minute * 60) % 1000;// 秒

        // 输出结果
        if (textView_hourWR != null && textView_minuteWR != null && textView_milliSecondWR != null) {
            TextView textView_hour = textView_hourWR.get();
            TextView textView_minute = textView_minuteWR.get();
            TextView textView_milliSecond = textView_milliSecondWR.get();
            if (textView_hour != null && textView_minute != null && textView_milliSecond != null) {
                if (hour < 10) {
                    textView_hour.setText("0" + hour);
                } else {
                    textView_hour.setText(hour + "");
                }
                if (minute < 10) {
                    textView_minute.setText("0" + minute);
                } else {
                    textView_minute.setText(minute + "");
                }
                if (milliSecond < 10) {
                    textView_milliSecond.setText("0" + milliSecond);
                } else {
                    textView_milliSecond.setText(milliSecond + "");
                }

                ms--;
            }


        }

    }


}

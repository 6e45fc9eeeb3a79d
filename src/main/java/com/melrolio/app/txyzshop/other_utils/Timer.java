/*
 * A once-a-second countdown on a java.util.Timer thread that posts each tick's day, hour, minute
 * and second, and then the end, to a listener on the main looper. Call build, then register, then
 * executor, because the listener is called without a null check. With isUseCurrentMillis the int
 * is an end time in epoch seconds; otherwise it is a span in milliseconds, counted down from its
 * whole seconds.
 */
package com.melrolio.app.txyzshop.other_utils;

import android.os.Handler;
import android.os.Looper;

import java.util.TimerTask;

/**
 * @describe 自己继承Timer类，实现定时器的功能
 */

public class Timer extends java.util.Timer{

    private Handler handler;
    private TimerIInter iInters;
    private int endTime = 0;
    private int result;
    private boolean isUseCurrentMillis = true;
    private TimerTask timerTask;

    /**
     * Leaves isUseCurrentMillis true, so endTime is read as epoch seconds.
     */
    private Timer(int endTime){
        this.endTime = endTime;
        handler = new Handler(Looper.getMainLooper());
        init();
    }

    public Timer(int endTimeOrDifferenceTime, boolean isUseCurrentMillis){
        this.endTime = endTimeOrDifferenceTime;
        handler = new Handler(Looper.getMainLooper());
        this.isUseCurrentMillis = isUseCurrentMillis;
        // Converts milliseconds to whole seconds; for example, 65500 becomes 65.
        if(!isUseCurrentMillis) result = endTimeOrDifferenceTime / 1000;
        init();
    }

    public static Timer build(int endTime){
        return new Timer(endTime);
    }
    public static Timer build(int endTimeOrDifferenceTime, boolean isUseCurrentMillis){
        return new Timer(endTimeOrDifferenceTime, isUseCurrentMillis);
    }

    /**  以下四个方法都是将传入的秒，进行处理并返回   */
    public static int getHour(int currentTime){
        // For 90061 seconds the helpers give 1 day, 1 hour, 1 minute and 1 second.
        return currentTime % (60 * 60 * 24) / (60 * 60);
    }
    public static int getMinute(int currentTime){
        return (currentTime % (60 * 60 * 24)) % (60 * 60) / 60;
    }
    public static int getSecond(int currentTime){
        return (currentTime % (60 * 60 * 24)) % (60 * 60) % 60;
    }
    public static int getDay(int currentTime){
        return currentTime / (60 * 60 * 24);
    }


    private void init(){
        timerTask = new TimerTask() {
            @Override
            public void run() {

                if(isUseCurrentMillis)
                    result = (int) (endTime - (System.currentTimeMillis() / 1000));
                else
                    result = result - 1;

                // At zero or below, over() is posted and then this task is cancelled, but one last
                // event with the non-positive value still follows; the timer thread itself is not
                // cancelled here.
                if(result <= 0){
                    // 倒计时结束时通知结束，并取消本任务
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            Timer.this.over();
                        }
                    });
                    cancel();
                }
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        Timer.this.event(Timer.getDay(result),Timer.getHour(result),Timer.getMinute(result),Timer.getSecond(result));
                    }
                });
            }
        };
    }

    // 每隔1秒执行一次倒计时任务
    public Timer executor(){
        // The first tick comes after 1 ms, then every 1000 ms; a second call throws
        // IllegalStateException because the task is already scheduled.
        schedule(timerTask, 1, 1000);
        return this;
    }


    public Timer register(TimerIInter interInter){
        this.iInters = interInter;
        return this;
    }


    private void event(int day, int hour, int minute, int second){
        iInters.event(day, hour, minute, second);
    }

    private void over(){
        iInters.over();
    }

    public interface TimerIInter{
        void over();
        void event(int day, int hour, int minute, int second);
    }

}

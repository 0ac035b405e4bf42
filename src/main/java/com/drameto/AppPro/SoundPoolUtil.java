/*
 * A lazily created single instance that loads one raw sound into a one-stream SoundPool on the
 * system stream. It plays sounds by ID at full volume on both channels, with no loop and at normal
 * speed.
 */
package com.drameto.AppPro;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;
import android.util.Log;

import com.drameto.tq_22_mid.R;

public class SoundPoolUtil {
    /**
     * 利用SoundPool播放音效
     */
    private static SoundPoolUtil soundPoolUtil;
    private SoundPool soundPool;
 
    public static SoundPoolUtil getInstance(Context context){
        if(soundPoolUtil==null){
            soundPoolUtil = new SoundPoolUtil(context);
        }
        return soundPoolUtil;
    }
 
    private SoundPoolUtil(Context context){
        // 第一个参数：同时播放数据流的最大个数，第二数据流类型，第三个参数 声音的品质
        soundPool=new SoundPool(1, AudioManager.STREAM_SYSTEM,0);
        soundPool.load(context, R.raw.music3,1);
    }
 
    /**
     * num must be a sound ID from SoundPool.load; the constructor does not keep its load result.
     * Loading is asynchronous, so a play right after creation may be silent.
     */
    public void play(int num){
        Log.d("tag" ,"number "+num);
        // 第一个参数，声音ID 即soundID 第二个参数 左声道音量
        // 第三个参数 右声道音量 第四个参数：优先级
        // 第五个参数 ：是否循环 0为不循环  -1为循环   第六个参数：回放速度 ，该值在0.5-2.0之间 1为正常速度
        soundPool.play(num,1.0f, 1.0f, 0, 0, 1.0f);
    }
 
}

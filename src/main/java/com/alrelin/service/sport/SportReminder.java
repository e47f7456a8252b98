/*
 * Turns workout events into spoken Chinese prompts by building lists of SportSound clips and
 * pushing them through one PublishSubject, soundCommander, whose subscriber plays them. On API 16
 * and later each list becomes a chain of MediaPlayers linked with setNextMediaPlayer; on older
 * versions the clips' raw bytes are joined into one cache file and played by a single player.
 * Distances and durations are spelled out as digit-and-unit words by parseDouble, parseInteger and
 * parseTime. mPlayer holds the current playback for both paths, and each new prompt stops the one
 * still playing. The start, pause, finish and remind prompts are silent unless
 * settingInfo.voiceSwitch is on.
 */
package com.alrelin.service.sport;

import android.content.Context;
import android.content.res.Resources;
import android.location.GpsStatus;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;

import com.alrelin.api.utils.LocalStore;
import com.alrelin.base.rx.BaseSubscriber;
import com.alrelin.sport.SportSettingInfo;
import com.alrelin.ui.WJApplication;
import com.alrelin.utils.StringUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.SequenceInputStream;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Vector;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.functions.Func1;
import rx.subjects.PublishSubject;

/**
 * 运动语音提示类
 */
public class SportReminder extends SportAction implements GpsStatus.Listener {
    private SportSettingInfo settingInfo;
    private final int mSportType;
    /**
     * Locale.US symbols keep the decimal separator a dot, so Double.valueOf in the remind methods
     * can parse the formatted text under any device locale. "0.00" also caps the spoken fraction
     * at two digits.
     */
    final java.text.DecimalFormat formatter = new java.text.DecimalFormat("0.00", new java.text.DecimalFormatSymbols(Locale.US));
    private Context mContext;
    /**
     * Player of the clip now sounding. cancelPreSound stops, releases and clears it. On the
     * chained path the completion listener moves it to the next clip.
     */
    private MediaPlayer mPlayer;
    /**
     * The chained players of the reminder list last started, used to release clips not yet played.
     */
    private List<MediaPlayer> mChainPlayers;
    /**
     * Subscription to soundCommander. finishSport cancels it, and after that any pushed list is
     * ignored.
     */
    private Subscription subscription;
    private PublishSubject<List<SportSound>> soundCommander;
    private int gpsSignal = 0;

    public SportReminder(SportDataRefreshListener listener, int sportType) {
        super(listener);
        this.mSportType = sportType;
        soundCommander = PublishSubject.create();

        // Settings are read once here, with defaults when none are stored. Later changes arrive
        // through onUpdateSettingInfo.
        settingInfo = LocalStore.shareInstance().getSportSettingInfo();
        if (settingInfo == null) {
            settingInfo = new SportSettingInfo();
        }

        // setNextMediaPlayer needs API 16 (JELLY_BEAN), so the chained path is used there and the
        // merged-file path below it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            //使用反应式编程播放语音
            reactPlaySound();
        } else {
            //合并语音文件后播放
            subscription = soundCommander.asObservable()
                    .filter(new Func1<List<SportSound>, Boolean>() {
                        @Override
                        public Boolean call(List<SportSound> sports) {
                            return sports != null && sports.size() > 0;
                        }
                    })
                    .subscribe(new BaseSubscriber<List<SportSound>>() {
                        @Override
                        public void onNext(List<SportSound> soundList) {
                            super.onNext(soundList);
                            playSound(soundList);
                        }
                    });
        }
    }

    /**
     * Maps each sound list to a MediaPlayer chain in which every created player is registered as
     * the next of the previous one, so playback moves from clip to clip without further calls. A
     * clip whose player cannot be created (create returns null) is skipped, and the link jumps
     * over it. The subscriber then replaces any chain still playing and starts the first player.
     */
    private void reactPlaySound() {
        subscription = soundCommander.asObservable()
                .filter(new Func1<List<SportSound>, Boolean>() {
                    @Override
                    public Boolean call(List<SportSound> sports) {
                        // Dropping null and empty lists keeps soundList.get(0) below from failing.
                        return sports != null && sports.size() > 0;
                    }
                })
                .switchMap(new Func1<List<SportSound>, Observable<List<MediaPlayer>>>() {
                    @Override
                    public Observable<List<MediaPlayer>> call(List<SportSound> soundList) {
                        List<MediaPlayer> players = new ArrayList<>();
                        MediaPlayer preP = null;
                        Context context = WJApplication.getAppContext();
                        MediaPlayer mediaPlayer = MediaPlayer.create(context, soundList.get(0).resource);

                        if (mediaPlayer != null) {
                            preP = mediaPlayer;
                            players.add(mediaPlayer);
                        }

                        for (int i = 1; i < soundList.size(); i++) {
                            MediaPlayer p = MediaPlayer.create(context, soundList.get(i).resource);
                            if (p == null)
                                continue;

                            if (preP != null)
                                preP.setNextMediaPlayer(p);

                            players.add(p);
                            preP = p;
                        }

                        return Observable.just(players);
                    }
                })
                .filter(new Func1<List<MediaPlayer>, Boolean>() {
                    @Override
                    public Boolean call(List<MediaPlayer> mediaPlayers) {
                        // If no player could be created the list is empty. Nothing is then
                        // cancelled or started, so a running prompt keeps playing.
                        return mediaPlayers.size() > 0;
                    }
                })
                .subscribe(new BaseSubscriber<List<MediaPlayer>>() {
                    @Override
                    public void onNext(final List<MediaPlayer> players) {
                        super.onNext(players);

                        // The current clip's position in the old chain is found before
                        // cancelPreSound clears mPlayer. Clips before it were already released by
                        // the completion listener, and clips after it never started, so those are
                        // released here. When mPlayer is null the old chain has finished and
                        // nothing is left to free.
                        List<MediaPlayer> oldChain = mChainPlayers;
                        int current = (oldChain == null || mPlayer == null) ? -1 : oldChain.indexOf(mPlayer);
                        cancelPreSound(true);
                        if (current >= 0) {
                            for (int i = current + 1; i < oldChain.size(); i++) {
                                oldChain.get(i).release();
                            }
                        }
                        mChainPlayers = players;
                        // One listener is shared by the whole chain and finds the finished player
                        // with indexOf. That player is stopped and released through
                        // cancelPreSound, and mPlayer moves to the following clip. After the last
                        // clip mPlayer stays null.
                        MediaPlayer.OnCompletionListener mOnCompletionListener = new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                cancelPreSound(true);
                                int index = players.indexOf(mp);
                                if (index < players.size() - 1) {
                                    mPlayer = players.get(index + 1);
                                }
                            }
                        };

                        for (MediaPlayer player : players) {
                            player.setOnCompletionListener(mOnCompletionListener);
                        }

                        // Only the first player is started here; the chain links start the rest.
                        MediaPlayer mediaPlayer = players.get(0);
                        mPlayer = mediaPlayer;
                        mediaPlayer.start();
                    }

                });
    }

    @Override
    protected void onUpdateSettingInfo(SportSettingInfo settingInfo) {
        if (settingInfo == null) {
            return;
        }

        this.settingInfo = settingInfo;
    }

    @Override
    public void onStart(Context context) {
        // This context is the one playSound(List) later passes to MediaPlayer.create on the
        // merged-file path.
        this.mContext = context;
        if (settingInfo.voiceSwitch) {
            //根据运动类型播放语音
            SportSound sportRemind = SportSound.startSport(mSportType);
            soundCommander.onNext(Arrays.asList(sportRemind));
        }
    }

    @Override
    protected void onPauseModeChange(boolean isPauseMode) {
        if (settingInfo.voiceSwitch) {
            SportSound sound;
            if (isPauseMode) {
                sound = SportSound.sportPause();
            } else {
                sound = SportSound.sportContinue();
            }
            soundCommander.onNext(Arrays.asList(sound));
        }

    }

    /**
     * Code 28 is SPORT_RECORD_BREAK and 27 is SPORT_FINISH_RELAX. The 3-second timer runs whether
     * or not voice is on. When it ends, the subscription to soundCommander is cancelled, so later
     * prompts on this instance are dropped. A clip that has already started is not stopped by
     * this.
     */
    public void finishSport(boolean newRecord) {
        int id;

        if (settingInfo.voiceSwitch) {
            if (newRecord) {
                //您创造了本月新纪录，继续保持
                id = 28;
            } else {
                //运动完成，请放松
                id = 27;
            }

            soundCommander.onNext(Arrays.asList(SportSound.getSoundByWord(id)));
        }

        Observable.timer(3, TimeUnit.SECONDS).subscribe(new BaseSubscriber<Long>() {
            @Override
            public void onEnd() {
                super.onEnd();
                if (subscription != null) {
                    subscription.unsubscribe();
                }
            }
        });
    }

    /**
     * 提醒刷新新纪录
     */
    public void remindNewRecord() {
        if (settingInfo.voiceSwitch) {
            List<SportSound> newRecordSounds = new ArrayList<>(2);
            // Codes 30 and 28 give GREAT, then SPORT_RECORD_BREAK, spoken in that order.
            newRecordSounds.add(SportSound.getSoundByWord(30));
            newRecordSounds.add(SportSound.getSoundByWord(28));
            soundCommander.onNext(newRecordSounds);
        }
    }

    public void remindTargetSportComplete() {
        if (settingInfo.voiceSwitch) {
            soundCommander.onNext(Arrays.asList(SportSound.TARGET_COMPLETE));
        }
    }

    /**
     * Builds the same sentence as remindDistance but without the last-kilometre part. A time or
     * distance of zero or less produces no prompt.
     */
    public void remindCurrentSportInfo(double totalDistance, long todaySportTime) {
        if (!settingInfo.voiceSwitch)
            return;

        if (todaySportTime <= 0)
            return;

        if (totalDistance <= 0)
            return;


        // Metres become kilometres rounded to two places. For example, 2503.7 m formats to "2.50",
        // parses to 2.5, and parseDouble speaks it as TWO, DOT, FIVE.
        Double km = Double.valueOf(formatter.format(totalDistance / 1000));
        List<SportSound> soundList = new ArrayList<>();
        //当前用户已经进行
        soundList.add(SportSound.getSoundByWord(14)); // 你已经
        soundList.add(SportSound.getSport(mSportType));  // 跑步 / 步行 / 骑行
        soundList.addAll(parseDouble(km));  // 两点五
        soundList.add(SportSound.getSoundByWord(15)); // 公里
        soundList.add(SportSound.getSoundByWord(16)); // 用时
        soundList.addAll(parseTime(todaySportTime)); // 时 分 秒
        soundCommander.onNext(soundList);
    }


    /**
     * Distance is in metres and times in milliseconds. SportStatistics passes a whole multiple of
     * its remind interval. The log call comes before the checks, so it runs even when nothing is
     * spoken.
     */
    public void remindDistance(double totalDistance, long totalTime, long lastMileTime) {
        SportTracker.getTracker().logAction(0, 0, String.format(Locale.getDefault(), "remind totalDistance:%.2f  totalTime:%d  lastMileTime:%d", totalDistance, totalTime, lastMileTime));
        if (!settingInfo.voiceSwitch)
            return;

        if (totalTime <= 0)
            return;

        if (totalDistance <= 0)
            return;


        Double km = Double.valueOf(formatter.format(totalDistance / 1000));
        List<SportSound> soundList = new ArrayList<>();
        //当前用户已经进行
        soundList.add(SportSound.getSoundByWord(14)); // 你已经
        soundList.add(SportSound.getSport(mSportType));  // 跑步 / 步行 / 骑行
        soundList.addAll(parseDouble(km));  // 两点五
        soundList.add(SportSound.getSoundByWord(15)); // 公里
        soundList.add(SportSound.getSoundByWord(16)); // 用时
        soundList.addAll(parseTime(totalTime)); // 时 分 秒

        // A split of zero or less adds nothing, so the sentence ends after the total time.
        if (lastMileTime > 0) {
            soundList.add(SportSound.getSoundByWord(33)); // 最近一公里
            soundList.add(SportSound.getSoundByWord(16)); // 用时
            soundList.addAll(parseTime(lastMileTime)); // 时 分 秒
        }

        soundCommander.onNext(soundList);
    }

    @Override
    public void onStop() {
        // Only the current player is stopped. Its chain link is cleared first, so the later clips
        // of a chain never start.
        cancelPreSound(true);
    }

    @Override
    public void onGpsStatusChanged(int gpsSignal) {
    }


    /**
     * Plays one clip and replaces any current one. On completion the player releases itself, but
     * it clears mPlayer only if it is still the current player, so a newer prompt's player is not
     * dropped. The error listener resets the player and returns false, which makes MediaPlayer
     * call the completion listener and so release it.
     */
    public void playSound(SportSound resource) {
        if (resource == null) {
            return;
        }

        cancelPreSound(true);

        MediaPlayer mediaPlayer = MediaPlayer.create(WJApplication.getAppContext(), resource.resource);
        if (mediaPlayer == null)
            return;

        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mp.release();
                if (mPlayer == mp) {
                    mPlayer = null;
                }
            }
        });

        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                mp.reset();
                return false;
            }
        });

        mPlayer = mediaPlayer;
        mPlayer.start();
    }

    /**
     * A single clip goes straight to playSound(SportSound); longer lists are merged into
     * remind.mp3 in the cache directory and played as one file. If the merge fails the method
     * returns before cancelPreSound, so the current prompt keeps playing.
     */
    public void playSound(final List<SportSound> soundResource) {
        if (soundResource == null
                || soundResource.size() == 0) {
            return;
        }

        if (soundResource.size() == 1) {
            playSound(soundResource.get(0));
            return;
        }

        String remindFile = WJApplication.getAppContext().getCacheDir() + "/remind.mp3";
        try {
            mergeSoundFile(soundResource, remindFile);
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }

        cancelPreSound(true);

        Uri uri = Uri.fromFile(new File(remindFile));
        MediaPlayer mediaPlayer = MediaPlayer.create(mContext, uri);
        if (mediaPlayer == null)
            return;

        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mp.release();
                if (mPlayer == mp) {
                    mPlayer = null;
                }
            }
        });

        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                mp.reset();
                return false;
            }
        });

        mPlayer = mediaPlayer;
        mPlayer.start();
    }


    /**
     * 取消前面及后面的播放的语音
     */
    private void cancelPreSound(boolean next) {
        if (mPlayer == null) {
            return;
        }

        try {
            if (next && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                mPlayer.setNextMediaPlayer(null);
            }

            mPlayer.setOnCompletionListener(null);
            mPlayer.setOnErrorListener(null);

            mPlayer.stop();
            mPlayer.reset();
            mPlayer.release();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }

        mPlayer = null;
    }

    /**
     * 解析时间
     */
    public static List<SportSound> parseTime(long time) {
        if (time <= 0) {
            return Collections.emptyList();
        }

        List<SportSound> list = new ArrayList<>();
        int hour = (int) (time / (1000 * 60 * 60));

        time = time - (hour * 1000L * 60 * 60);
        int minute = (int) (time / (1000 * 60));

        time = time - (minute * 1000L * 60);
        int second = (int) (time / 1000);

        if (hour > 0) {
            list.addAll(parseInteger(hour));
            list.add(SportSound.getSoundByWord(11));
        }

        if (minute > 0) {
            list.addAll(parseInteger(minute));
            list.add(SportSound.getSoundByWord(12));
        }

        if (second > 0) {
            list.addAll(parseInteger(second));
            list.add(SportSound.getSoundByWord(13));
        }
        return list;
    }


    /**
     * 把整数解析成语音列表
     */
    public static List<SportSound> parseInteger(int number) {
        if (number <= 0) {
            return Collections.<SportSound>emptyList();
        }

        List<SportSound> list = new ArrayList<>();
        int w = number / 10000;
        int q = (number % 10000) / 1000;
        int b = (number % 1000) / 100;
        int s = (number % 100) / 10;
        int g = number % 10;
        boolean clear = false;


        if (w > 0) {
            list.add(SportSound.getSoundByWord(w));
            list.add(SportSound.getSoundByWord(19)); // w
            clear = true;
        }

        if (q > 0) {
            list.add(SportSound.getSoundByWord(q));
            list.add(SportSound.getSoundByWord(20));  // Q
            clear = true;
        }

        if (b > 0) {
            // Ten-thousands followed by no thousands needs ZERO before the hundreds. For example,
            // 10100 gives ONE W ZERO ONE B.
            if (w > 0 && q == 0) {
                list.add(SportSound.getSoundByWord(0));
            }
            list.add(SportSound.getSoundByWord(b));
            list.add(SportSound.getSoundByWord(21)); // B
            clear = true;
        }

        // After a higher unit, zero hundreds put ZERO before the tens: 1050 gives ONE Q ZERO FIVE
        // TEN. With no higher unit, the tens digit is spoken only above 1, so 15 gives TEN FIVE
        // and 25 gives TWO TEN FIVE.
        if (s > 0) {
            if (clear && b == 0) {
                list.add(SportSound.getSoundByWord(0));
            }

            if (clear) {
                list.add(SportSound.getSoundByWord(s));
            }

            if (!clear && s > 1) {
                list.add(SportSound.getSoundByWord(s));
            }

            list.add(SportSound.getSoundByWord(10));
            clear = true;
        }

        // After a higher unit, zero tens put ZERO before the units. For example, 1205 gives ONE Q
        // TWO B ZERO FIVE.
        if (g > 0) {
            if (clear && s == 0) {
                list.add(SportSound.getSoundByWord(0));
            }
            list.add(SportSound.getSoundByWord(g));
        }

        return list;
    }

    /**
     * 把小数解析成语音列表
     */
    public static List<SportSound> parseDouble(double number) {
        if (number < 0) {
            return Collections.emptyList();
        }

        List<SportSound> list = new ArrayList<>();
        int integer = (int) number;
        if (integer > 0) {
            list.addAll(parseInteger(integer));
        }


        double decimal = number - integer;
        if (decimal == 0) {
            return list;
        }

        if (integer == 0) {
            list.add(SportSound.getSoundByWord(0));
        }

        list.add(SportSound.getSoundByWord(22));

        // Rounding absorbs binary error. For example, 2.05 − 2 is about 0.0499999, and it still
        // becomes 5 hundredths.
        int tmp = (int) Math.round(decimal * 100);
        list.add(SportSound.getSoundByWord(tmp / 10));
        tmp = tmp % 10;
        if (tmp > 0) {
            list.add(SportSound.getSoundByWord(tmp));
        }

        return list;
    }


    /**
     * 合并语音文件
     *
     * @param fileList   语音列表
     * @param targetFile 合并后的语音文件
     * @throws IOException
     */
    public static void mergeSoundFile(List<SportSound> fileList, String targetFile) throws IOException {
        if (StringUtils.isEmpty(targetFile)) {
            return;
        }

        if (fileList == null || fileList.size() == 0) {
            return;
        }


        File file = new File(targetFile);
        if (file.exists()) {
            file.delete();
        }

        Vector<InputStream> vi = new Vector<>();
        Resources res = WJApplication.getAppContext().getResources();

        for (SportSound sound : fileList) {
            InputStream is = res.openRawResource(sound.resource);
            vi.add(is);
        }

        SequenceInputStream si = new SequenceInputStream(vi.elements());

        //实例化一个输出流，输出到目标文件
        FileOutputStream fos = new FileOutputStream(targetFile);
        try {
            byte[] buffer = new byte[1024];//定义每次读取的字节数
            int len;
            while ((len = si.read(buffer)) != -1) {//读取到的字节不为空
                fos.write(buffer, 0, len);//向文件中写入读取到的字节
            }
            fos.flush();//刷新文件，将缓冲区中的数据刷到磁盘上
        } finally {
            fos.close();//关闭文件输出流
            si.close();//关闭序列化流
        }
    }

}

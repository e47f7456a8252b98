/*
 * Builds HTML-style device reports whose lines are joined with <br/> tags. getAllInfo joins three
 * sections in a fixed order: Build constants from getDeviceInfo, memory figures read through
 * ActivityManager in getMemoryInfo, and the raw text of /proc/cpuinfo from getCpuInfo. getBaseInfo
 * is a short variant with only a fixed version line, brand, model and Android versions. Every
 * method is static and keeps no state, so calls may come in any order.
 */
package com.alrelin.ui.settings;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.app.ActivityManager.MemoryInfo;
import android.content.Context;
import android.os.Build;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

public class DeviceInfo {

    /**
     * 获取总内存和可用内存
     */
    public static String getMemoryInfo(Context context) {
        ActivityManager activityManager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);

        final StringBuffer totalMemInfo = new StringBuffer();
        final MemoryInfo info = new MemoryInfo();
        activityManager.getMemoryInfo(info);

        // Byte counts are divided by 1024 twice with integer division, so each figure is cut to
        // whole MB; e.g. 3,221,225,472 bytes prints 3072MB and anything under 1 MB prints 0MB. The
        // total comes from getMemory, which yields 0 below API 16.
        totalMemInfo.append("总内存：" + getMemory(info) / 1024 / 1024 + "MB");
        totalMemInfo.append("<br/>可用内存：" + info.availMem / 1024 / 1024 + "MB");
        totalMemInfo.append("<br/>开始杀进程阀值：" + info.threshold / 1024 / 1024
                + "MB");

        return totalMemInfo.toString();
    }

    @TargetApi(16)
    private static long getMemory(MemoryInfo info) {
        if (null == info) {
            return 0;
        }
        // MemoryInfo.totalMem only exists from API 16, so the version check keeps older devices
        // from reading it, and @TargetApi tells lint that the access is guarded.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            return info.totalMem;
        } else {
            return 0;
        }
    }

    /**
     * 获取cpu的详细信息（具体看 /proc/cpuinfo）
     */
    public static String getCpuInfo() {
        // Stays null until a line is read, so an empty file or a read error before the first line
        // returns null; StringBuffer.append in getAllInfo then writes the text null.
        String cpuInfo = null;
        File cpuFile = new File("/proc/cpuinfo");
        // 一行行的读取数据
        BufferedReader reader;
        try {
            reader = new BufferedReader(new FileReader(cpuFile));
            String line = reader.readLine();
            while (line != null) {
                // The ternary turns the starting null into an empty string, and each file line
                // becomes one <br/>-terminated output line.
                cpuInfo = (cpuInfo == null ? "" : cpuInfo) + line + "<br/>";
                line = reader.readLine();
            }
            reader.close();

        } catch (IOException e) {
            // After an IOException, any lines already read are still returned.
            e.printStackTrace();
        }
        return cpuInfo;
    }

    /**
     * 获取硬件的基本信息
     */
    @SuppressLint("NewApi")
    private static String getDeviceInfo() {
        // Uses only Build constants, so the text never changes while the process runs;
        // @SuppressLint silences lint for members newer than the minimum API.
        final StringBuffer deviceInfo = new StringBuffer();

        deviceInfo.append("系统定制商：" + Build.BRAND);
        deviceInfo.append("<br/>型号：" + Build.MODEL);
        deviceInfo.append("<br/>Android release版本:" + Build.VERSION.RELEASE);
        deviceInfo.append("<br/>Android API版本:" + Build.VERSION.SDK_INT);
        deviceInfo.append("<br/>主板：" + Build.BOARD);
        deviceInfo.append("<br/>系统启动程序版本号：" + Build.BOOTLOADER);
        deviceInfo.append("<br/>设置参数：" + Build.DEVICE);
        deviceInfo.append("<br/>cpu指令集：" + Build.CPU_ABI);
        deviceInfo.append("<br/>cpu指令集2" + Build.CPU_ABI2);
        deviceInfo.append("<br/>显示屏参数：" + Build.DISPLAY);
        deviceInfo.append("<br/>无线电固件版本："
                + Build.getRadioVersion());
        deviceInfo.append("<br/>硬件识别码：" + Build.FINGERPRINT);
        deviceInfo.append("<br/>硬件名称：" + Build.HARDWARE);
        deviceInfo.append("<br/>修订版本列表：" + Build.ID);
        deviceInfo.append("<br/>硬件序列号：" + Build.SERIAL);
        deviceInfo.append("<br/>手机制造商：" + Build.PRODUCT);
        deviceInfo.append("<br/>源码的控制版本号:" + Build.VERSION.INCREMENTAL);
        return deviceInfo.toString();
    }

    /**
     * 获取总内存和可用内存、cpu的详细信息、硬件的基本信息
     */
    public static String getAllInfo(Context context) {
        // Each section follows its banner line; the device and memory text get an extra <br/> so
        // the next banner starts on a new line, while the CPU text already ends with one.
        final StringBuffer sBuffer = new StringBuffer();
        sBuffer.append("app版本号：3.6.1_(202401240)<br/>");
        sBuffer.append("-----------设备基本信息------------<br/>");
        sBuffer.append(getDeviceInfo() + "<br/>"); // 硬件的基本信息
        sBuffer.append("-----------总内存和可用内存------------<br/>");
        sBuffer.append(getMemoryInfo(context) + "<br/>"); // 总内存和可用内存
        sBuffer.append("-----------CPU详细信息------------<br/>");
        sBuffer.append(getCpuInfo()); // cpu的详细信息
        return sBuffer.toString();
    }

    public static String getBaseInfo(Context context) {
        final StringBuffer sBuffer = new StringBuffer();
        sBuffer.append("app版本号：3.6.1_(202401240)<br/>");
        sBuffer.append("-----------设备基本信息------------<br/>");
        sBuffer.append("系统定制商：" + Build.BRAND + "<br/>");
        sBuffer.append("手机型号：" + Build.MODEL + "<br/>");
        sBuffer.append("Android release版本:" + Build.VERSION.RELEASE + "<br/>");
        sBuffer.append("Android API版本:" + Build.VERSION.SDK_INT);
        return sBuffer.toString();
    }
}

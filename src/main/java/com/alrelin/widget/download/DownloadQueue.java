/*
 * Keeps one shared, static list of DownTaskInfo in insertion order. Tasks are matched on packageId
 * ignoring case, and sometimes on type as well. add keeps at most one entry per packageId and type
 * pair by removing the old entry before appending, so lookups that scan from the end find the
 * newest match. Null or empty ids are ignored by every id-based method.
 */
package com.alrelin.widget.download;

import java.util.ArrayList;
import java.util.List;

public class DownloadQueue {
	/**
	 * Every stored task needs a non-null packageId, because the scans below call equalsIgnoreCase
	 * on it.
	 */
	private static List<DownTaskInfo> taskList = new ArrayList<DownTaskInfo>();
	
	 /** 
     * 在队列最后增加任务，已有相同packageId和type的任务时先移除
     *  
     * @param info 
     */
    public static void add(DownTaskInfo info) {
        if(info != null){
            // A replaced task is removed and then appended, so it moves to the end of the list.
            if(getQueueItem(info.getPackageId(), info.type) != null){
                remove(info.packageId, info.type);
            }
            taskList.add(info);
        }
    }

	 /** 
     * 更新任务的下载进度
     *  
     * @param packageId 
     * @param progress 
     */
	public static void update(String packageId, int progress) {
		if (packageId == null || "".equalsIgnoreCase(packageId)) {
			return;
		} else {
			// Changes every entry with this packageId whatever its type, so tasks of both types
			// share the same progress.
			for(int i=taskList.size()-1; i>=0; i--){
				DownTaskInfo tempInfo = taskList.get(i);
				if (tempInfo.getPackageId().equalsIgnoreCase(packageId)) {
					tempInfo.progressValue = progress;					
					tempInfo.isDown = tempInfo.progressValue == 100;
				} 
			}			
		}

	}

	/**
	 * 从队列中移除任务
	 * */
	public static void remove(DownTaskInfo info) {
		// Uses List.remove(Object), which relies on equals; DownTaskInfo defines no equals, so
		// only this exact instance is removed.
		if(info != null)
			taskList.remove(info);
	}

	/**
	 * 移除packageId相同的任务
	 * 
	 * @param id
	 */
	public static void remove(String id) {
		if (id == null || "".equalsIgnoreCase(id)) {
			return;
		} else {
			// Walking backwards lets remove(i) shift only entries that have already been checked,
			// so no match is skipped.
			for(int i=taskList.size()-1; i>=0; i--){
				DownTaskInfo tempInfo = taskList.get(i);
				if (tempInfo.getPackageId().equalsIgnoreCase(id)) {
                    taskList.remove(i);
                }
			}			
		}
	}

    /**
     * 移除packageId和type都相同的任务
     *
     * @param packageId
     */
    public static void remove(String packageId, int type) {
        if (packageId == null || "".equalsIgnoreCase(packageId)) {
            return;
        } else {
            // Same backward removal, but an entry goes only when packageId and type both match.
            for(int i=taskList.size()-1; i>=0; i--){
                DownTaskInfo tempInfo = taskList.get(i);
                if (tempInfo.getPackageId().equalsIgnoreCase(packageId) && type == tempInfo.type) {
                    taskList.remove(i);
                }
            }
        }
    }
	
	 
    /** 
     * 按packageId查找任务，从队列末尾开始
     *  
     * @param packageId
     * @return TaskItem 
     */
	public static DownTaskInfo getQueueItem(String packageId) {
		if (packageId == null || "".equalsIgnoreCase(packageId)) {
			return null;
		} else {
			// Scans from the end, so the most recently added matching task is returned.
			for(int i=taskList.size()-1; i>=0; i--){
				DownTaskInfo tempInfo = taskList.get(i);
                if (tempInfo.getPackageId().equalsIgnoreCase(packageId)) {
					return tempInfo;
				}
			}			
		}
		return null;	
	}

    /** 
     * 按packageId和type查找任务，从队列末尾开始
     *  
     * @param packageId
     * @param type
     * @return TaskItem 
     */
    public static DownTaskInfo getQueueItem(String packageId, int type) {
        if (packageId == null || "".equalsIgnoreCase(packageId)) {
            return null;
        } else {
            // Type must match too; with several tasks sharing a packageId, this finds the newest
            // entry of the given type.
            for(int i=taskList.size()-1; i>=0; i--){
                DownTaskInfo tempInfo = taskList.get(i);
                if (tempInfo.getPackageId().equalsIgnoreCase(packageId) && type == tempInfo.type) {
                    return tempInfo;
                }
            }
        }
        return null;
    }	
}

/*
 * Task kinds, each tied to a numeric value from 1 to 8. Each constant loads the R.array.task_type
 * string array from the application resources when it is constructed. getName indexes that array
 * at value-1, so BIND_WEIXIN (value 8) reads element 7, and the array needs at least eight
 * entries. valueOf(int) scans all constants and returns null when no value matches. setValue
 * changes what both lookups return.
 */
package com.alrelin.api.data.constants;

import com.alrelin.R;
import com.alrelin.ui.WJApplication;

public enum TaskType {

	RECHARGE(1),
	BIND_QQ(2),
	BIND_WEIBO(3),
	BIND_PHONE(4),
	USER_INFO_COMPLETE(5),
	VOICE_SIGNATURE(6),
	DYNAMIC(7),
        BIND_WEIXIN(8);

	private String[] arrays;
        
	private int value;

	TaskType(int value) {
		this.value = value;
                if(arrays == null || arrays.length == 0)
                    arrays = WJApplication.getAppContext().getResources()
                            .getStringArray(R.array.task_type);
	}

	public int getValue()
	{
		return value;
	}
        public String getName(){
            return arrays[value-1];
        }
	public void setValue(int value)
	{
		this.value = value;
	}

	public static TaskType valueOf(int value) {
		TaskType typeArray[] = TaskType.values();
		for (TaskType t : typeArray) {
			if (t.getValue() == value) {
				return t;
			}
		}
		return null;
	}
}

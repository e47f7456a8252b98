/*
 * Describes one media item picked for publishing: its path, a type, a removable flag, and an
 * optional voice path and play time. Equality and hashing use only path, so two items with the
 * same path but a different type or flag count as equal; a HashSet keeps just one of them.
 */
package com.alrelin.api.data.activitydynamic;

public class MicroPublishPhotoInfo {
	
	public String path;
	
	public boolean flag;//是否能移除
	
	public int playTime;//播放时长
	
	/**
	 * 语音播放地址
	 */
	public String voicePath;

	public MicroPublishPhotoInfo() {
		super();
	}

	/**
	 * The constructors chain down to the three-argument one, defaulting type to 0 and flag to
	 * false.
	 */
	public MicroPublishPhotoInfo(String path) {
		this(path, 0);
	}

	public MicroPublishPhotoInfo(String path, int type) {
		this(path, type, false);
	}

	public MicroPublishPhotoInfo(String path, int type, boolean flag) {
		super();
		this.path = path;
		this.type = type;
		this.flag = flag;
	}

	public int type;

	/**
	 * Hashes only path, to stay consistent with equals; a null path gives 31 * 1 + 0 = 31.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((path == null) ? 0 : path.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		MicroPublishPhotoInfo other = (MicroPublishPhotoInfo) obj;
		if (path == null) {
			if (other.path != null)
				return false;
		} else if (!path.equals(other.path))
			return false;
		return true;
	}
}

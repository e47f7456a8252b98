package com.alrelin.widget.album.manager;

/**
 * 相册中的一张图片（或一个文件夹的封面）：路径、所在文件夹名、文件名、类型、拍摄时间，
 * 以及是否被选中（options）和文件夹是否为当前文件夹（flag）。
 */
public class EncapsSdcardInfo {

	private String filePath;
	private String parentName;
	private String fileName;
	/** MIME 类型，如 image/jpeg */
	private String fileModel;
	/** 拍摄时间（毫秒）的字符串 */
	private String dateTaken;
	private boolean options;
	private boolean flag;

	public String getFilePath() {
		return filePath;
	}

	public void setFilePath(String filePath) {
		this.filePath = filePath;
	}

	public String getParentName() {
		return parentName;
	}

	public void setParentName(String parentName) {
		this.parentName = parentName;
	}

	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public String getFileModel() {
		return fileModel;
	}

	public void setFileModel(String fileModel) {
		this.fileModel = fileModel;
	}

	public String getDateTaken() {
		return dateTaken;
	}

	public void setDateTaken(String dateTaken) {
		this.dateTaken = dateTaken;
	}

	public boolean isOptions() {
		return options;
	}

	public void setOptions(boolean options) {
		this.options = options;
	}

	public boolean isFlag() {
		return flag;
	}

	public void setFlag(boolean flag) {
		this.flag = flag;
	}
}

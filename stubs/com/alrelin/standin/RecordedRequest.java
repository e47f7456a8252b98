package com.alrelin.standin;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the app's own server, which can't be had here: one HTTP request that ApiServer
 * received from the app (API or upload), as its caller reads it back.
 */
public class RecordedRequest {

	/** One file part of a multipart upload. */
	public static class FilePart {
		public final String name;
		public final String filename;
		public final String contentType;
		public final byte[] data;

		FilePart(String name, String filename, String contentType, byte[] data) {
			this.name = name;
			this.filename = filename;
			this.contentType = contentType;
			this.data = data;
		}
	}

	public final String method;
	/** Path without the query, for example /ba/activity/list. */
	public final String path;
	/** Decoded query parameters, in their order; a repeated name keeps its last value. */
	public final Map<String, String> query;
	/** Decoded form fields, from an urlencoded body or the text parts of a multipart body. */
	public final Map<String, String> fields;
	public final List<FilePart> files;
	/** Whether a data file answered it; false when the error body was sent. */
	public final boolean answered;

	RecordedRequest(String method, String path, Map<String, String> query, Map<String, String> fields,
			List<FilePart> files, boolean answered) {
		this.method = method;
		this.path = path;
		this.query = Collections.unmodifiableMap(new LinkedHashMap<String, String>(query));
		this.fields = Collections.unmodifiableMap(new LinkedHashMap<String, String>(fields));
		this.files = Collections.unmodifiableList(new ArrayList<FilePart>(files));
		this.answered = answered;
	}

	@Override
	public String toString() {
		return method + " " + path + " query=" + query + " fields=" + fields + " files=" + files.size();
	}
}

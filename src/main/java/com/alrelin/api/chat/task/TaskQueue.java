/*
 * Keeps pending Task objects in insertion order and hands them out one at a time. getNextTask
 * marks the head as current without removing it, and finishTask then removes it. removeTask drops
 * every task whose message id matches. toString and loadString turn the whole queue into a JSON
 * array of message objects and back.
 */
package com.alrelin.api.chat.task;

import com.alrelin.api.chat.protocol.ContentMessage;

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TaskQueue {

	private List<Task> taskQueue;
	private Task curTask;

	public TaskQueue() {
		taskQueue = Collections.synchronizedList(new LinkedList<Task>());
		curTask = null;
	}

	public synchronized void addTask(Task task) {
		if (task != null) {
			taskQueue.add(task);
		}
	}

	public synchronized void finishTask() {
		if (curTask != null) {
			taskQueue.remove(curTask);
			curTask = null;
		}
	}

	public synchronized Task getCurrentTask() {
		return curTask;
	}

	public synchronized Task getNextTask() {
		Iterator<Task> it = taskQueue.iterator();
		// Nothing is removed here, so repeated calls without finishTask return the same head task.
		curTask = null;
		if (it.hasNext())
			curTask = it.next();
		return curTask;
	}

	// 删除指定ID的消息
	public synchronized void removeTask(long id) {
		ListIterator<Task> it = taskQueue.listIterator();
		while (it.hasNext()) {
			Task task = it.next();

			// Removes every task with this id, not just the first.
			if (task.getData().getMsgid() == id)
				it.remove();
		}
		// Clears the current pointer when it was among the removed tasks, so a following
		// finishTask does nothing.
		if (curTask != null && curTask.getData().getMsgid() == id)
			curTask = null;
	}

	@Override
	public synchronized String toString() {
		JSONArray jArray = new JSONArray();
		ListIterator<Task> it = taskQueue.listIterator();
		while (it.hasNext()) {
			Task t = it.next();
			jArray.put(t.getData().getJsonObj());
		}
		return jArray.toString();
	}

	public synchronized void loadString(String cache) {
		try {
			// A malformed cache string makes the JSONArray constructor throw after this clear,
			// leaving the queue empty.
			taskQueue.clear();
			JSONArray jArray = new JSONArray(cache);
			for (int i = 0; i < jArray.length(); i++) {
				JSONObject jObj = jArray.optJSONObject(i);
				taskQueue
						.add(new Task(ContentMessage.MessageWithJSONObject(jObj)));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}

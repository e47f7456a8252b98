package com.alrelin.ui.sport.record;

import java.util.LinkedList;

/**
 * A list that keeps only the newest elements: adding past the limit drops the oldest one.
 */
public class LimitedLinkedList<E> extends LinkedList<E> {

	private final int limit;

	public LimitedLinkedList(int limit) {
		this.limit = limit;
	}

	@Override
	public boolean add(E e) {
		super.add(e);
		while (size() > limit) {
			removeFirst();
		}
		return true;
	}
}

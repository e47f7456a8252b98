/*
 * Loads the member list for the mention picker and reports to SelectAtPersonActivity. Each
 * loadPersons call first re-sends a group reference request whose answer fills the activity's
 * header, then checks the local store. With no recorded access time it fetches every page from the
 * server into the store; otherwise it fetches only the members removed and updated since that time
 * and reads the merged list back from the store. All subscriptions go into one
 * CompositeSubscription that onDestroy ends together with the request, so onDestroy must be
 * registered for the activity's destroy event.
 */
package com.alrelin.ui.group;

import android.util.Pair;

import com.trello.navi.Listener;
import com.alrelin.api.chat.store.GroupAtUsersStore;
import com.alrelin.api.data.constants.Common;
import com.alrelin.api.data.linkman.LinkmanInfo;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.api.http.OnResponseListener;
import com.alrelin.api.http.request.group.GroupReferenceRequest;
import com.alrelin.api.rx.GroupApi;
import com.alrelin.api.utils.ErrorUtils;
import com.alrelin.base.http.HttpPageResult;
import com.alrelin.base.rx.BaseSubscriber;
import com.alrelin.base.rx.RxRetry;
import com.alrelin.ui.WJApplication;
import com.alrelin.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.subscriptions.CompositeSubscription;

public class SelectAtPersonController {
	private final SelectAtPersonActivity activity;
	private final long groupId;
	@Inject
	GroupAtUsersStore usersStore;
	@Inject
	GroupApi groupApi;
	private GroupReferenceRequest atCountRequest;
	public final Listener<Void> onDestroy = new Listener<Void>() {
		@Override
		public void call(Void notification) {
			if (atCountRequest != null) {
				atCountRequest.cancel();
			}
			subscription.unsubscribe();
		}
	};
	private CompositeSubscription subscription = new CompositeSubscription();
	private List<LinkmanInfo> linkmanInfos = new ArrayList<>();
	/**
	 * Server timestamp from the last page of a full load; 0 means none was received, and then no
	 * access time is saved.
	 */
	private long timestamp = 0L;

	public SelectAtPersonController(SelectAtPersonActivity activity, long groupId) {
		this.activity = activity;
		this.groupId = groupId;
		WJApplication.from(activity).getUserComponent().inject(this);
	}

	public void loadPersons(int memberCount) {
		// The request is built once and reused; start is reset to "0" before each send so every
		// load asks from the beginning.
		if (atCountRequest == null) {
			atCountRequest = new GroupReferenceRequest();
			atCountRequest.count = 1;
			atCountRequest.setGroup_id(groupId);
			atCountRequest.setOnResponseListener(new OnResponseListener.SimpleResponseListener() {
				@Override
				public void onSuccess(BaseResponse baseRes) {
					super.onSuccess(baseRes);
					activity.showAtAllView(atCountRequest);
				}
			});
		}
		atCountRequest.start = "0";
		atCountRequest.execute();

		long lastAccessTime = usersStore.lastAccessTime(groupId);
		//本地不存在联系人信息,从网络获取
		if (lastAccessTime == 0L) {
			// A full load resets the progress, the collected list and the stored members so fresh
			// pages are not mixed with old ones.
			activity.updateProgress(0);
			timestamp = 0L;
			linkmanInfos.clear();
			usersStore.removeGroup(groupId);
			load(memberCount);
		} else {
			//存在联系人信息,拉取更改后的成员信息
			Subscription subscription = groupApi.atGroupChangeMembers(groupId, lastAccessTime)
					.onErrorReturn(new Func1<Throwable, HttpPageResult<Pair<List<LinkmanInfo>, List<LinkmanInfo>>>>() {
						// A failed change request becomes a result with an empty pair, so the list
						// already in the store is still read and shown.
						@Override
						public HttpPageResult<Pair<List<LinkmanInfo>, List<LinkmanInfo>>> call(Throwable throwable) {
							HttpPageResult<Pair<List<LinkmanInfo>, List<LinkmanInfo>>> error = new HttpPageResult<>();
							error.data = new Pair<>(null, null);
							return error;
						}
					})
					.flatMap(new Func1<HttpPageResult<Pair<List<LinkmanInfo>, List<LinkmanInfo>>>, Observable<List<LinkmanInfo>>>() {
						@Override
						public Observable<List<LinkmanInfo>> call(HttpPageResult<Pair<List<LinkmanInfo>, List<LinkmanInfo>>> httpPageResult) {

							// first holds members that are removed from the store; second holds
							// members written into it with updatePerson.
							List<LinkmanInfo> oldUrses = httpPageResult.data.first;
							if (!CollectionUtils.isEmpty(oldUrses)) {
								usersStore.removePerson(groupId, oldUrses);
							}

							List<LinkmanInfo> newUsers = httpPageResult.data.second;
							if (!CollectionUtils.isEmpty(newUsers)) {
								usersStore.updatePerson(groupId, newUsers);
							}

							// The stored access time moves only when the server sent a timestamp.
							if (httpPageResult.ts != 0L) {
								usersStore.updateAccessTime(groupId, httpPageResult.ts);
							}

							return Observable.just(usersStore.loadPersons(groupId));
						}
					})
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe(new BaseSubscriber<List<LinkmanInfo>>() {
						@Override
						public void onNext(List<LinkmanInfo> linkmanInfos) {
							super.onNext(linkmanInfos);
							activity.onSuccess(linkmanInfos);
						}
					});

			// The local variable shadows the field, so the field is reached through this.
			this.subscription.add(subscription);
		}

	}


	private void load(final int memberCount) {
		// pageNum is the page count rounded up: 250 members with a page size of 100 give ceil(2.5)
		// = 3 requests, at offsets 0, 100 and 200. When pageNum is 0 the range is empty, and
		// onCompleted delivers an empty list.
		final int pageCount = Common.getPageCount(memberCount);
		int pageNum = (int) Math.ceil(memberCount * 1.0 / pageCount);
		Subscription loadDataSubscription = Observable.range(0, pageNum, AndroidSchedulers.mainThread())
				.concatMap(new Func1<Integer, Observable<HttpPageResult<Pair<List<LinkmanInfo>, List<LinkmanInfo>>>>>() {
					@Override
					public Observable<HttpPageResult<Pair<List<LinkmanInfo>, List<LinkmanInfo>>>> call(Integer pageIndex) {
						// concatMap sends the pages one after another, so they arrive in offset
						// order. Each page is retried through RxRetry with a count of 3, and its
						// members are saved to the store as it arrives.
						return groupApi.atGroupMembers(groupId, pageIndex * pageCount, pageCount)
								.retryWhen(new RxRetry(activity, 3))
								.doOnNext(new Action1<HttpPageResult<Pair<List<LinkmanInfo>, List<LinkmanInfo>>>>() {
									@Override
									public void call(HttpPageResult<Pair<List<LinkmanInfo>, List<LinkmanInfo>>> httpPageResult) {

										Pair<List<LinkmanInfo>, List<LinkmanInfo>> data = httpPageResult.data;
										if (data != null && data.second != null) {
											usersStore.savePersons(groupId, data.second);
										}
									}
								})
								.observeOn(AndroidSchedulers.mainThread());
					}
				})
				.subscribe(new BaseSubscriber<HttpPageResult<Pair<List<LinkmanInfo>, List<LinkmanInfo>>>>() {
					@Override
					public void onNext(HttpPageResult<Pair<List<LinkmanInfo>, List<LinkmanInfo>>> pairHttpPageResult) {
						super.onNext(pairHttpPageResult);

						linkmanInfos.addAll(pairHttpPageResult.data.second);
						activity.updateProgress(linkmanInfos.size());

						// Only the timestamp of the last page is kept, the one whose more flag is
						// false.
						if (!pairHttpPageResult.more) {
							timestamp = pairHttpPageResult.ts;
						}
					}

					@Override
					public void onError(Throwable e) {
						super.onError(e);
						// The error is turned into a code and message for the activity's error
						// view.
						Pair<Integer, String> error = ErrorUtils.getErrorMsg(e);
						activity.onFailure(error.first, error.second);
					}

					@Override
					public void onCompleted() {
						super.onCompleted();
						// The access time is written only after every page has succeeded, so an
						// interrupted load records none here.
						if (timestamp != 0L) {
							usersStore.updateAccessTime(groupId, timestamp);
						}
						activity.onSuccess(linkmanInfos);
					}
				});
		subscription.add(loadDataSubscription);
	}
}

/*
 * Dagger members injector for SportRecordUploadService. It holds providers for the main and detail
 * sport stores, and injectMembers sets both fields from them after rejecting a null instance. The
 * static injectMainStore and injectDetailStore each set a single field. The fields are
 * package-private so that this class, in the same package, can assign them.
 */
package com.alrelin.service;

import com.alrelin.api.chat.store.SportDetailStore;
import com.alrelin.api.chat.store.SportMainStore;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SportRecordUploadService_MembersInjector implements MembersInjector<SportRecordUploadService> {
  private final Provider<SportMainStore> mainStoreProvider;

  private final Provider<SportDetailStore> detailStoreProvider;

  public SportRecordUploadService_MembersInjector(Provider<SportMainStore> mainStoreProvider, Provider<SportDetailStore> detailStoreProvider) {  
    this.mainStoreProvider = mainStoreProvider;  
    this.detailStoreProvider = detailStoreProvider;
  }

  public static MembersInjector<SportRecordUploadService> create(Provider<SportMainStore> mainStoreProvider, Provider<SportDetailStore> detailStoreProvider) {  
      return new SportRecordUploadService_MembersInjector(mainStoreProvider, detailStoreProvider);
  }

  @Override
  public void injectMembers(SportRecordUploadService instance) {  
    if (instance == null) {    
      throw new NullPointerException("Cannot inject members into a null reference");  
    }  
    // get is called on each injection, and the provider's scope decides whether the same store
    // instance comes back every time.
    instance.mainStore = mainStoreProvider.get();  
    instance.detailStore = detailStoreProvider.get();
  }

  public static void injectMainStore(SportRecordUploadService instance, Provider<SportMainStore> mainStoreProvider) {  
    instance.mainStore = mainStoreProvider.get();
  }

  public static void injectDetailStore(SportRecordUploadService instance, Provider<SportDetailStore> detailStoreProvider) {  
    instance.detailStore = detailStoreProvider.get();
  }
}

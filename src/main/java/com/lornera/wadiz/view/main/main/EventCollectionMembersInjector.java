/*
 * Static setter that writes the remote config repository straight into the fragment's field, so
 * the field must be reachable from this package.
 */
package com.lornera.wadiz.view.main.main;

import com.lornera.wadiz.data.repository.RemoteConfigRepository;

/**
 * 이벤트 컬렉션(모음) 프래그먼트 멤버 주입.
 */
public final class EventCollectionMembersInjector {
  public static void injectRemoteConfigRepository(EventCollectionFragment instance,
      RemoteConfigRepository remoteConfigRepository) {
    instance.remoteConfigRepository = remoteConfigRepository;
  }
}

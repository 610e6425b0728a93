package com.lornera.wadiz.view.search.fragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;


import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import search2.SearchFragmentInjector;

import app.ui.base.BaseLiveEventFragment;



/**
 * HiltSearchMainFragment - Hilt 의존성 주입을 지원하는 SearchMainFragment 기본 클래스
 * 
 * 이 추상 클래스는 Hilt DI(의존성 주입)를 지원하는 SearchMainFragment의 기본 구현을 제공합니다.
 * 주요 기능:
 * - Fragment 컴포넌트 매니저 초기화 및 관리
 * - Hilt 의존성 주입 수행
 * - ViewModel Factory 제공
 * - 레이아웃 인플레이션 커스터마이징
 */
public abstract class HiltSearchMainFragment<T extends ViewDataBinding> extends BaseLiveEventFragment<T> implements GeneratedComponentManagerHolder {
    // 컴포넌트 매니저
    private volatile FragmentComponentManager componentManager;

    // 상위 컨텍스트가 null이어도 컨텍스트 래퍼를 반환할지 여부
    private boolean hiltContextReady;
    
    // 컴포넌트 동기화를 위한 락 객체
    private final Object componentLock = new Object();

    // 컨텍스트 래퍼
    private ContextWrapper contextWrapper;

    // 의존성 주입 완료 여부
    private boolean injected = false;

    /**
     * 기본 생성자
     * 
     * @param contentLayoutId 레이아웃 리소스 ID
     */
    HiltSearchMainFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    /**
     * Hilt 컨텍스트 래퍼 초기화
     */
    private void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hiltContextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * 컴포넌트 매니저 가져오기 (더블 체크 락킹 패턴 사용)
     * 
     * @return 프래그먼트 컴포넌트 매니저
     */
    @Override
    public final FragmentComponentManager componentManager() {
        return getComponentManager();
    }

    public final FragmentComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * 컴포넌트 매니저 생성
     * 
     * @return 새로운 컴포넌트 매니저
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /**
     * 프래그먼트에 의존성 주입 수행
     * SearchFragmentInjector를 통해 의존성 주입 진행
     */
    protected void injectFragment() {
        if (!injected) {
            injected = true;
            ((SearchFragmentInjector) generatedComponent()).injectSearchMainFragment((SearchMainFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    /**
     * 기본 컨텍스트 반환
     * 
     * @return 컨텍스트
     */
    @Override
    public Context getContext() {
        if (super.getContext() == null && !hiltContextReady) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    /**
     * ViewModelProvider용 팩토리 반환
     * 
     * @return ViewModel 팩토리
     */
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * 프래그먼트가 액티비티에 첨부될 때 호출
     * 컨텍스트 래퍼 초기화 및 의존성 주입 수행
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        initContextWrapper();
        injectFragment();
    }

    /**
     * 레이아웃 인플레이터 생성
     * 
     * @param savedInstanceState 저장된 인스턴스 상태
     * @return 레이아웃 인플레이터
     */
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        final LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    /**
     * 생성된 컴포넌트 반환
     * 
     * @return 생성된 컴포넌트
     */
    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    /**
     * 액티비티에 첨부될 때 호출
     * Hilt DI 컨텍스트 설정 및 의존성 주입 수행
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // 기존 컨텍스트 래퍼가 있다면 같은 액티비티에 속해야 합니다.
        ContextWrapper wrapper = contextWrapper;
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        initContextWrapper();
        injectFragment();
    }
}

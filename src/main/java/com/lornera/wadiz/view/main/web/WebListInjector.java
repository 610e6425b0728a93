/*
 * Implemented by the component that HiltWebBindingFragment injects through once.
 */
package com.lornera.wadiz.view.main.web;

public interface WebListInjector {
    void injectListFragment(LinkPageWebFragment fragment);
}

package app.di3;

import ad.b_2;

import com.lornera.wadiz.common.ReceiverInjector;

import app.di.AppDependencies;

import app.hilt.receiver.CancelReceiverComponent;
import app.hilt.receiver.StoreMakerWidgetComponent;

import Wc.FragmentGetContextFix;

/**
 * Gathers ApplicationInjector, the receiver and widget components and AppDependencies into one
 * abstract type with no members.
 */
public abstract class BaseSessionHost implements ApplicationInjector, ReceiverInjector, AppDependencies, CancelReceiverComponent, StoreMakerWidgetComponent, FragmentGetContextFix.a_3, b_2.b_3, ad.i_2.a_2, dd.a_2 {
}

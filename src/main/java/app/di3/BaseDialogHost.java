package app.di3;

import app.fcm.inject.ServiceInjector;

import Vc.d_2;

import dd.a_2;

/**
 * Abstract type with no members. It combines ServiceInjector with the two other listed interfaces.
 */
public abstract class BaseDialogHost implements ServiceInjector, d_2, a_2 {
}

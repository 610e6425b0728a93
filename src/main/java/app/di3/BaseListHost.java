package app.di3;

import Zc.c_2;

import dd.a_2;

/**
 * Abstract type with no members. It only combines the three listed interfaces.
 */
public abstract class BaseListHost implements Vc.e_2, c_2.d_2, a_2 {
}

package app.di3;

import Vc.b_2;

import ad.a_2;

/**
 * Abstract type with no members. It only combines the four listed interfaces.
 */
public abstract class BaseMixin implements
        b_2,
        a_2.a_3,
        ad.b_2.d_2,
        dd.a_2 {
}

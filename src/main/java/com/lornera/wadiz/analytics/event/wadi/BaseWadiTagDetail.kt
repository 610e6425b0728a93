/*
 * Declares an empty open base class with no members, which other classes can subclass.
 */
package com.lornera.wadiz.analytics.event.wadi

open class BaseWadiTagDetail {

}

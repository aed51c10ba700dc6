/*
 * Empty open base class that the banner, live and navigation items extend.
 */
package com.yy.mobile.data.main

open class HomepageData {


}

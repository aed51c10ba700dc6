/*
 * Navigation item holding action text and its type plus a display image and title; unset numbers
 * stay -1.
 */
package com.yy.mobile.data.main

class NavagationData : HomepageData(){
    var action = ""

    var actionType = -1
    var id = -1
    var image = ""
    var title = ""

}

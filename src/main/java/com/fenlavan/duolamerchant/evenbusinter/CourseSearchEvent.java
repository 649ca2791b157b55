/*
 * Carries the SearchBean given to its constructor in the public mSearchBean field.
 */
package com.fenlavan.duolamerchant.evenbusinter;

import com.fenlavan.libcore.duolaapp.SearchBean;

public class CourseSearchEvent {

    public SearchBean mSearchBean;
    public CourseSearchEvent(SearchBean searchBean){
        this.mSearchBean = searchBean;
    }


}

package com.talretix.preparationtools.view.pullrefreh;

/**
 * Implemented by views inside the pull-to-refresh container to report whether a pull gesture may
 * start.
 */
public interface Pullable 
{  
    /** 
     * 判断是否可以下拉，如果不需要下拉功能可以直接返回 true 
     * 没有做下拉功能
     * @return true 如果可以下拉; false不能下拉 
     */  
    boolean canPullDown();  
      
    /** 
     * 判断是否可以上拉，如果不需要上拉功能可以直接返回 false 
     * @return true 如果可以上拉; false不能上拉 
     */  
    boolean canPullUp();  
}

package com.fenlavan.libcore.bean;

/**
 * <p>描述：服务器返回的 结果
 * <p>
 * LzyResponse  只是 code msg data 的泛型
 */

public class ResponseState{

       /**
        * SUCCESS equals the code 0 that JsonConvert accepts.
        */
       public static final int SUCCESS = 0;
       public static final int FAIL = 1;

}

package com.fenlavan.libcore.bean;

import java.io.Serializable;

/**
 * <p>描述：
 * <pre>
 * {
 *     code : 0,
 *     msg : 操作成功,
 *     data : []
 * }
 * </pre>
 */
public class LzyResponse<T> implements Serializable{

    /**
     * 服务器返回的 ‘code’ 不为 0，就表示失败，
     *    ’msg‘ 则为失败的信息
     *    'code':0,'msg':'','data':{}
     */
    private static final long serialVersionUID = 5213230387175987834L;
    /**
     * JsonConvert returns the response only when this is 0, so callers only see data from
     * successful responses.
     */
    public int code;
    public String msg;
    /**
     * Null when the server omits data.
     */
    public T data;

    @Override
    public String toString() {
        return "LzyResponse{" +
                "\n\tcode=" + code +
                "\n\tmsg='" + msg + '\'' +
                "\n\tdata=" + data +
                "\n}";
    }
}

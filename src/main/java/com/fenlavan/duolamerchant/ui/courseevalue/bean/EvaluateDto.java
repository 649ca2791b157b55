/*
 * Holds one course evaluation as public fields that the adapters read directly: text content,
 * numeric score, state, timestamps stored as strings, a raw images field alongside a parsed Image
 * list, and the evaluating user.
 */
package com.fenlavan.duolamerchant.ui.courseevalue.bean;

import com.fenlavan.libcore.base.Entry;
import com.fenlavan.libcore.duolaapp.Image;
import com.fenlavan.libcore.duolaapp.User;

import java.util.List;


public class EvaluateDto extends Entry {
    public String content;
    public String courseId;
    public String createTime;
    public boolean delete;
    public String images;
    public String orderNum;
    public String remark;
    public double score;
    public int state;
    public String updateTime;
    public List<Image> imagesArry;
    public User UserInfoDTO;
}

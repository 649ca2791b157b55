/*
 * Checks three screens of the merchant app, each reached by logging in as the manager and calling
 * container with a page number: the student list with its keyword search and remark dialog, the
 * course evaluations with their review filters, and a page expected to hold no rows. Each test
 * finds the RecyclerView under fl_container through list and waits on its BaseQuickAdapter with
 * waitRows before reading rows, so rows loaded after the page opens are in place first. The remark
 * test changes what the server holds, which a later search then relies on.
 */
package com.fenlavan.duolamerchant;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenlavan.duolamerchant.ui.courseevalue.bean.EvaluateManager;
import com.fenlavan.duolamerchant.ui.studentmanager.StudentInfo;
import com.fenlavan.libcore.flowview.TagFlowLayout;

import org.junit.Test;

import java.util.concurrent.Callable;

import static com.fenlavan.duolamerchant.OrderTest.container;
import static com.fenlavan.duolamerchant.OrderTest.list;
import static com.fenlavan.duolamerchant.OrderTest.row;
import static com.fenlavan.duolamerchant.OrderTest.waitRows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class StudentEvaluationTest extends AppTestCase {

    @Test
    public void listsAndSearchesStudents() {
        login(MANAGER, MANAGER_PWD);
        Activity page = container(9, null);
        // The adapter is read once and reused for all three waits, so the search has to refresh
        // this same adapter; if the screen swapped in a new adapter, these waits would not see the
        // new counts.
        BaseQuickAdapter a = (BaseQuickAdapter) list(page.findViewById(R.id.fl_container)).getAdapter();
        waitRows(a, 6);
        type(page, R.id.et_keycontent, "朵朵");
        waitRows(a, 1);
        assertEquals("朵朵爸爸", text(row(list(page.findViewById(R.id.fl_container)), 0), R.id.tv_studentname));
        // An empty keyword must bring back all six rows, so clearing the box is not treated as a
        // search for nothing.
        type(page, R.id.et_keycontent, "");
        waitRows(a, 6);
    }

    @Test
    public void setsAStudentRemarkButNotAnEmptyOne() {
        login(MANAGER, MANAGER_PWD);
        Activity page = container(9, null);
        RecyclerView rv = list(page.findViewById(R.id.fl_container));
        waitRows((BaseQuickAdapter) rv.getAdapter(), 6);
        row(rv, 0).findViewById(R.id.ll_nameview).performClick();
        // The dialog is confirmed untouched first, so an empty remark has to be refused with a
        // toast before the real edit.
        clickText(latestDialog(), "确定");
        waitForToast("备注不能为空");
        row(rv, 0).findViewById(R.id.ll_nameview).performClick();
        ((EditText) latestDialog().findViewById(R.id.etName)).setText("二宝(素描)");
        clickText(latestDialog(), "确定");
        waitForToast("修改备注成功");
        // The row wraps the remark in ASCII parentheses, so a remark that has its own ends up
        // nested: 二宝(素描) shows as (二宝(素描)).
        assertEquals("(二宝(素描))", text(row(rv, 0), R.id.tv_remarkname));
        // the server keeps it: a search by the remark finds the student
        type(page, R.id.et_keycontent, "二宝");
        waitRows((BaseQuickAdapter) rv.getAdapter(), 1);
        // a student the server sends without userInfo: the server's answer, no crash
        ((StudentInfo) ((BaseQuickAdapter) rv.getAdapter()).getData().get(0)).userInfo = null;
        row(rv, 0).findViewById(R.id.ll_nameview).performClick();
        ((EditText) latestDialog().findViewById(R.id.etName)).setText("三宝");
        clickText(latestDialog(), "确定");
        waitForToast("学员不存在");
    }

    @Test
    public void readsEvaluationsOfACourseFilteredAllGoodBad() {
        login(MANAGER, MANAGER_PWD);
        Activity page = container(12, null);
        RecyclerView rv = list(page.findViewById(R.id.fl_container));
        BaseQuickAdapter a = (BaseQuickAdapter) rv.getAdapter();
        waitRows(a, 2);
        // The two courses are not assumed to come in a fixed order: i is 0 when the first item's
        // course id is 303, else 1, and the count check and the tap both use that row.
        int i = "303".equals(((EvaluateManager) a.getData().get(0)).getCourseId()) ? 0 : 1;
        assertEquals("2人评价", text(row(rv, i), R.id.tv_num_evalue));
        row(rv, i).performClick();
        // detail is final because the anonymous Callable below reads it.
        final Activity detail = next(page);
        RecyclerView drv = list(detail.findViewById(R.id.fl_container));
        BaseQuickAdapter d = (BaseQuickAdapter) drv.getAdapter();
        waitRows(d, 2);
        // Read from fl_container itself rather than from a row.
        assertEquals("50", text(detail.findViewById(R.id.fl_container), R.id.tv_learning_process));
        TagFlowLayout tags = (TagFlowLayout) detail.findViewById(R.id.tagFlowLayout);
        // The third tag carries the bad-review count, 1 here, in its label; clicking it must cut
        // the two rows to one.
        assertEquals("差评(1)", ((TextView) tags.getChildAt(2)).getText().toString());
        tags.getChildAt(2).performClick();
        waitRows(d, 1);
        assertEquals("不满意", text(row(drv, 0), R.id.tv_evalue_des));
        tags.getChildAt(1).performClick();
        // Polls on the first row's description instead of a row count, and looks the list up
        // afresh on every call.
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return "好评".equals(text(row(list(detail.findViewById(R.id.fl_container)), 0), R.id.tv_evalue_des));
            }
        });
    }

    @Test
    public void couponPageIsEmpty() {
        login(MANAGER, MANAGER_PWD);
        Activity page = container(8, null);
        assertEquals(0, list(page.findViewById(R.id.fl_container)).getAdapter().getItemCount());
        // isShown is true only when the view and every ancestor are visible, so the placeholder
        // must really be on screen, not just present in the layout.
        assertTrue(find(page.findViewById(R.id.fl_container), "暂无数据").isShown());
    }
}

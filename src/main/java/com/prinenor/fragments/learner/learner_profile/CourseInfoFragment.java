package com.prinenor.fragments.learner.learner_profile;

/** The course the learner is admitted to and its fee. */
public class CourseInfoFragment extends LearnerInfoFragment {

    @Override
    String[] fields() {
        return new String[]{"Course", "Course_Name", "Course Code", "Admission_Course", "Course Category", "Admission_Course_Category", "Medium", "Admission_Medium", "Fee", "Admission_Fee", "Payment Status", "Admission_Payment_Status"};
    }
}

/*
 * Dictionary type codes for AI projects, where getVal returns the constant's exact name.
 */
package com.biz.eisp.params;

public class Constant {

    public enum aiProject {
        project_a, project_b, project_c, ai_model_project;

        public String getVal() {
            return name();
        }
    }
}

package com.tuya.smart.community.common.bean;

/**
 * The answer to a file upload: the id the uploaded file is known by until it is used.
 */
public class UploadFileResultBean {
    private Result result;

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    public static class Result {
        private String tmp_file_id;

        public String getTmp_file_id() {
            return tmp_file_id;
        }

        public void setTmp_file_id(String tmp_file_id) {
            this.tmp_file_id = tmp_file_id;
        }
    }
}

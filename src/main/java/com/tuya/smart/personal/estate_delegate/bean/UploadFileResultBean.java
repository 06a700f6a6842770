package com.tuya.smart.personal.estate_delegate.bean;

/**
 * The upload server's answer: the id of the file as it keeps it.
 */
public class UploadFileResultBean {
    private FileResult result;

    public FileResult getResult() {
        return result;
    }

    public void setResult(FileResult result) {
        this.result = result;
    }

    public static class FileResult {
        private String tmp_file_id;

        public String getTmp_file_id() {
            return tmp_file_id;
        }

        public void setTmp_file_id(String tmp_file_id) {
            this.tmp_file_id = tmp_file_id;
        }
    }
}

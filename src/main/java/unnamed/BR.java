package unnamed;

/** The ids of the variables the data-bound layouts of this package declare. */
public class BR {
    public static final int _all = 0;
    public static final int viewModel = 5;
    public static final int record = 8;
    public static final int contact = 9;
    public static final int settingViewModel = 10;
}

// Stand-in for androidx.core's WindowInsetsCompat.BuilderImpl20 (API 20-28, no public builder: base path).
package j0;

public class InsetsBuilderImpl20 extends InsetsBuilderImpl {
}

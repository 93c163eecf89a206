// Stand-in for constraintlayout's SolverVariable as the copied solver Cache (TemplateStore default kind) names it: only an array of it is made.
package pool;

public class ScanListener {
}

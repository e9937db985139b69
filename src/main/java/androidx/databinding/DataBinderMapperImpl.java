package androidx.databinding;

/**
 * The mapper DataBindingUtil instantiates by name. It hands every lookup on to the app's own
 * mapper, which brings in the library mappers it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
	DataBinderMapperImpl() {
		addMapper(new com.evvolin.usarec.asvab.DataBinderMapperImpl());
	}
}

/*
 * Classifies the build by prefix and substring tests on one lowercased flavour string, then turns
 * that result into a display label and a tenant key. Every predicate reads buildFlavour, so each
 * answer is fixed for the process. getAppFlavourName and getTenantNameForContentful depend on the
 * order of their when branches, because several predicates can be true at the same time. The label
 * joins a company name, an optional environment word and, when a Context is supplied, the package
 * version.
 */
package uk.co.elnero.android.core_tenant

import android.content.Context
import android.content.pm.PackageInfo

import java.util.Locale

object FlavorsUtils {
    /**
     * Lowercased so the checks below can match lowercase literals; it evaluates to
     * "neosproduction", which starts with "neos" but not "neosretail" or "neosconnect", and
     * contains neither "dev" nor "uat".
     */
    val buildFlavour = "neosProduction".lowercase(Locale.UK)

    /**
     * Retail and connect flavours also start with "neos", so they are excluded first;
     * "neosproduction" gives true and "neosretailx" gives false.
     */
    fun isNeosInsuranceVariant() = !isRetailAppVariant()
        && !isNeosConnectAppVariant()
        && buildFlavour.startsWith("neos")

    fun isNeosOrANWBAppVariant() = buildFlavour.startsWith("neos")
        || buildFlavour.startsWith("anwb")
        || buildFlavour.startsWith("neosretail")
        || buildFlavour.startsWith("neosconnect")

    fun isANWBAppVariant() = buildFlavour.startsWith("anwb")

    fun isAvivaAppVariant() = buildFlavour.startsWith("aviva")

    fun isRetailOrAvivaAppVariant() = buildFlavour.startsWith("neosretail") || buildFlavour.startsWith("aviva")

    fun isRetailAppVariant() = buildFlavour.startsWith("neosretail")

    fun isNeosConnectAppVariant() = buildFlavour.startsWith("neosconnect")

    fun isHedgeAppVariant() = buildFlavour.startsWith("hedge")

    fun isHedgeProductionAppVariant() =
        buildFlavour.startsWith("hedge") && "production".equals("production", true)

    fun isUAT() = buildFlavour.contains("uat")

    fun isDev() = buildFlavour.contains("dev")

    /**
     * Get the flavour name of the app nicely formatted. I.e.:
     * Brightwell Cover Dev Android/1.1.0 (#1.1.0_372)
     * Brightwell Store Dev Android/1.1.4 (#1.1.4_372)
     *
     * @param context needed: if null it will not get the version name
     */
    fun getAppFlavourName(context: Context?): String {
        val name = StringBuilder()
//         set flavour part
        when {
            // The first true branch wins, and insurance is tried first because it already excludes
            // retail and connect; with the current flavour the label starts "Brightwell Cover".
            isNeosInsuranceVariant() -> name.append(FlavorsUtils.CompanyName.insurance)
            isRetailAppVariant() -> name.append(FlavorsUtils.CompanyName.retail)
            isNeosConnectAppVariant() -> name.append(FlavorsUtils.CompanyName.connect)
            isHedgeAppVariant() -> name.append(FlavorsUtils.CompanyName.hedge)
            isANWBAppVariant() -> name.append(FlavorsUtils.CompanyName.anwb)
            isAvivaAppVariant() -> name.append(FlavorsUtils.CompanyName.aviva)
            else -> name.append(FlavorsUtils.CompanyName.neos)
        }
//        set if it's dev or uat
        when {
            // Dev is tested before uat, so a flavour containing both substrings gets only " Dev";
            // a flavour containing neither adds nothing.
            isDev() -> name.append(" ")
                .append(FlavorsUtils.BuildEnvironment.dev)
            isUAT() -> name.append(" ")
                .append(FlavorsUtils.BuildEnvironment.uat)
        }
//        set if it's android, android version, android build version
        val pInfo: PackageInfo? = try {
            // A null context skips the lookup and leaves pInfo null; any exception from the
            // package manager is printed and also gives null, so the label then ends after the
            // name and environment parts.
            context?.packageManager?.getPackageInfo(context.packageName, 0)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        pInfo?.versionName?.let { versionName ->
            name
                .append(" ")
                .append(FlavorsUtils.BuildEnvironment.android)
//            a versionName like `x.y.z_variant` is shown as x.y.z
            if (versionName.contains("_")) {
                name
                    .append("/")
                    .append(versionName.substring(0, versionName.indexOf("_")))
            } else
                name
                    .append("/")
                    .append(versionName)
            // The full versionName goes in parentheses, suffix included: "1.1.0_372" gives
            // "Android/1.1.0 (#1.1.0_372)".
            name.append(" ")
                .append(String.format("(#%s)", versionName))
        }

        return name.toString()
    }

    object BuildEnvironment {
        const val dev = "Dev"
        const val uat = "Uat"
        const val android = "Android"
    }

    object CompanyName {
        const val insurance = "Brightwell Cover"
        const val retail = "Brightwell Store"
        const val connect = "Brightwell Link"
        const val anwb = "Safe Harbor"
        const val aviva = "Lumen Smart Living"
        const val hedge = "Ridgeway"
        const val neos = "Brightwell"
    }

    /**
     * The first true branch wins; connect and any unmatched flavour fall back to the same key as
     * insurance, which getDefaultTenantNameForContentful also returns.
     */
    fun getTenantNameForContentful() = when {
        isNeosInsuranceVariant() -> "neos_insurance"
        isAvivaAppVariant() -> "aviva"
        isHedgeAppVariant() -> "hedge"
        isANWBAppVariant() -> "anwb"
        isRetailAppVariant() -> "neos_retail"
        isNeosConnectAppVariant() -> "neos_insurance"
        else -> "neos_insurance"
    }

    fun getDefaultTenantNameForContentful() = "neos_insurance"
}

#!/usr/bin/env python3
"""Works out the pom's `not built` lists (run by hand from the repo root; the build never runs it).

Compiles (mvn -o compile, without Room's processor), puts every file with an error into the list,
and repeats until the build compiles.  --reset first sets the list to the files of
tools/library-copies.txt and the A.2 files, so files whose errors are gone come back in (a cycle
of files that all left the build only comes back this way).  Each round's log: target/not-built-N.log.
"""
import os, re, subprocess, sys

B, E = '<!-- BEGIN not built -->', '<!-- END not built -->'
SB, SE = '<!-- BEGIN stubs not built -->', '<!-- END stubs not built -->'
IND = '                    '
ROOT = os.getcwd()
RX = re.compile(r'(?:file://)?' + re.escape(ROOT) + r'/target/staged-(src|stubs)/(\S+?\.(?:kt|java))')


def lists():
    p = open('pom.xml').read()
    src = re.findall(r'<exclude>([^<]+)</exclude>', p[p.index(B):p.index(E)])
    stubs = re.findall(r'<exclude>([^<]+)</exclude>', p[p.index(SB):p.index(SE)])
    return set(src), set(stubs)


def write(src, stubs):
    p = open('pom.xml').read()
    for (b, e), items in (((B, E), src), ((SB, SE), stubs)):
        block = '\n' + ''.join('%s<exclude>%s</exclude>\n' % (IND, x) for x in sorted(items)) + IND
        p = p[:p.index(b) + len(b)] + block + p[p.index(e):]
    open('pom.xml', 'w').write(p)


def reset():
    copies = [l.split('\t')[0] for l in open('tools/library-copies.txt') if l.strip() and not l.startswith('#')]
    pieces = [os.path.relpath(os.path.join(d, f), 'src/main/java') for d, _, fs in os.walk('src/main/java')
              for f in fs if re.search(r'\.2\.(kt|java)$', f)]
    write({f for f in copies if os.path.exists('src/main/java/' + f)} | set(pieces), set())


if '--reset' in sys.argv:
    reset()
for n in range(60):
    subprocess.run(['rm', '-rf', 'target/classes', 'target/aar/.stamp'])
    r = subprocess.run(['mvn', '-o', '-B', '-P!room', 'compile'], capture_output=True, text=True)
    out = r.stdout + r.stderr
    os.makedirs('target', exist_ok=True)
    open('target/not-built-%d.log' % n, 'w').write(out)
    src, stubs = lists()
    if r.returncode == 0:
        print('compiles; %d files not built, %d stand-ins not built' % (len(src), len(stubs)))
        break
    bad = [m.groups() for l in out.splitlines() if l.startswith('[ERROR]') for m in [RX.search(l)] if m]
    new_src = {f for k, f in bad if k == 'src'} - src
    new_stubs = {f for k, f in bad if k == 'stubs'} - stubs
    print('round %d: %d more files left out' % (n, len(new_src) + len(new_stubs)), flush=True)
    if not new_src and not new_stubs:
        sys.exit('the build fails without a file error: see target/not-built-%d.log' % n)
    write(src | new_src, stubs | new_stubs)
